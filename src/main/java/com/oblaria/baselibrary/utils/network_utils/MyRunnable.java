/*
 * Runs one download or upload for a LoadEntity and mirrors its progress into that entity. run only
 * starts the asynchronous request through HttpUtil and returns before the transfer ends. Progress,
 * completion and failure arrive later on OkHttp threads; they set the entity's max, progress and
 * LoadingEnum state and notify OnOverListener. loading() is called on every progress step and on
 * failure, and loadOver(id) on completion or cancellation. The cancel flag is checked before
 * starting and again when the transfer hands back its Call.
 */
package com.oblaria.baselibrary.utils.network_utils;

import android.util.Log;

import com.oblaria.baselibrary.utils.network_utils.download_progress.ProgressResponseListener;
import com.oblaria.baselibrary.utils.network_utils.upload_progress.UIUploadProgressRequestListener;

import okhttp3.Call;

public class MyRunnable implements Runnable {
    private static final String TAG = "LOADING";
    /**
     * Values for mType; any other value makes running start nothing.
     */
    public static final int DOWNLOAD = 11;
    public static final int UPLOAD = 12;

    private boolean cancleTask = false;
    private boolean cancleException = false; //是否终止接下来执行
    private boolean pause = false;
    private LoadEntity entity = null;
    private OnOverListener mOverListener;
    public int mType;

    public LoadEntity getEntity() {
        return entity;
    }

    public void setEntity(LoadEntity entity) {
        this.entity = entity;
    }

    /**
     * The entity must be non-null because it is marked WAITING right away; that state lasts until
     * the first progress report.
     */
    public MyRunnable(LoadEntity entity, OnOverListener onOverListener, int type) {
        this.entity = entity;
        this.mType = type;
        this.mOverListener = onOverListener;
        entity.setAnEnum(LoadingEnum.WAITING);
    }

    @Override   //实现Runnable接口的必须方法！
    public void run() {
        Log.i("KKK", "MyRunnable  run() is executed!!! ");
        runBefore();    //任务执行之前
        // A task cancelled before it is executed never sends a request.
        if (!cancleTask) {
            //如果任务未被停止，则开始任务
            running();      //执行任务
            Log.i("KKK", "调用MyRunnable run()方法");
        }
        runAfter();
    }

    private void runAfter() {
    }

    //根据类型执行下载或上传
    private void running() {
        switch (mType) {
            case DOWNLOAD:
                // Only the URL is taken from the entity; HttpUtil chooses the directory and file
                // name.
                HttpUtil.download(entity.url, new ProgressResponseListener() {
                    @Override
                    public void onResponseProgress(long bytesRead, long contentLength, boolean done) {
                        entity.setMax(contentLength);
                        entity.setProgress(bytesRead);
                        entity.setAnEnum(LoadingEnum.LOADOMG);
                        Log.e(TAG, "Progress=====" + bytesRead);
                        if (mOverListener != null)
                            mOverListener.loading(); //更新
                        // On the last progress report the entity becomes OVER and loadOver gets
                        // its id, so a finished download is reported once through the listener.
                        if (done) {
                            entity.setAnEnum(LoadingEnum.OVER);
                            if (mOverListener != null)
                                mOverListener.loadOver(entity.getId()); //更新
                        }
                    }
                }, new HttpCallback<Call>() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.e(TAG, "onFailure: " + e.getMessage());
                        // A failure marks the entity OVER but notifies through loading(), not
                        // loadOver, so the listener must check the state to see it ended.
                        entity.setAnEnum(LoadingEnum.OVER);
                        if (mOverListener != null)
                            mOverListener.loading(); //更新
                    }

                    @Override
                    public void onResponse(Call response) {
                        // This runs before the body is copied to the file, so a task cancelled by
                        // now has its Call cancelled and is reported as over with loadOver.
                        if (cancleTask) {
                            response.cancel();
                            entity.setAnEnum(LoadingEnum.OVER);
                            if (mOverListener != null)
                                mOverListener.loadOver(entity.getId()); //更新
                        }
                    }
                });
                break;
            case UPLOAD:
                HttpUtil.upload(entity.url, entity.pathName, entity.fileName, entity.cateid, "" + entity.fileId, new HttpCallback<Call>() {
                    @Override
                    public void onResponse(Call call) {
                        // For an upload this runs only after the server has replied, so the whole
                        // file has already been sent when the cancel flag is checked.
                        if (cancleTask) {
                            call.cancel();
                            entity.setAnEnum(LoadingEnum.OVER);
                            if (mOverListener != null)
                                mOverListener.loadOver(entity.getId()); //更新
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        Log.e(TAG, "onFailure: " + e.getMessage());
                        entity.setAnEnum(LoadingEnum.OVER);
                        if (mOverListener != null)
                            mOverListener.loading(); //更新
                    }
                }, new UIUploadProgressRequestListener() {
                    @Override
                    public void onUIRequestProgress(long bytesWrite, long contentLength, boolean done) {
                        // contentLength is the size of the multipart body, so max and progress
                        // count form fields as well as the file bytes.
                        entity.setMax(contentLength);
                        entity.setProgress(bytesWrite);
                        Log.e(TAG, "Progress=====" + bytesWrite);
                        entity.setAnEnum(LoadingEnum.LOADOMG);
                        if (mOverListener != null)
                            mOverListener.loading(); //更新
                        if (done) {
                            entity.setAnEnum(LoadingEnum.OVER);
                            if (mOverListener != null)
                                mOverListener.loadOver(entity.getId()); //更新
                        }
                    }
                });
                break;
        }

    }

    private void runBefore() {
    }

    /**
     * Sets the flag read in run and in both onResponse handlers; it has effect only before the
     * request starts or before its Call is handed back.
     */
    public void setCancleTaskUnit(boolean cancle) {
        this.cancleTask = cancle;

    }

    public void setPause(boolean pause) {
        Log.e("setPause", "setPause========: " + pause);
        this.pause = pause;
    }
}
