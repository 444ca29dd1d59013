/*
 * Runnable that starts one upload or download for a LoadEntity. It mirrors the transfer's progress
 * into the entity's max, progress and LoadingEnum state and notifies an OnOverListener. run starts
 * the transfer only if the task was not cancelled beforehand. HttpUtil enqueues the transfer, so
 * run returns at once and updates arrive later on OkHttp threads. A cancel that comes later takes
 * effect when HttpUtil hands back the Call, which is then cancelled and the entity marked OVER.
 */
package dalneria.gingkgoschool.network_utils;

import android.util.Log;

import okhttp3.Call;

import dalneria.gingkgoschool.network_utils.download_progress.ProgressResponseListener;
import dalneria.gingkgoschool.network_utils.upload_progress.UIUploadProgressRequestListener;

public class MyRunnable implements Runnable {
	
	/**
	 * DOWNLOAD and UPLOAD are the mType values that running switches on. Any other value makes run
	 * start nothing.
	 */
	public static final int DOWNLOAD = 11;
    public static final int UPLOAD = 12;
	private static final String TAG = "LOADING";

	/**
	 * Set through setCancleTaskUnit. It is read once before starting and again when the Call is
	 * handed back.
	 */
	private boolean cancleTask = false;
	private boolean cancleException = false;
	private OnOverListener mOverListener;
	private boolean pause = false;
    public int mType;
    private LoadEntity entity = null;

    public LoadEntity getEntity() {
        return entity;
    }

    public void setEntity(LoadEntity entity) {
        this.entity = entity;
    }

    /**
     * Sets the entity to WAITING immediately, so its state reflects the queued task before run
     * executes.
     */
    public MyRunnable(LoadEntity entity,OnOverListener onOverListener, int type){
        this.entity = entity;
        this.mType = type;
        this.mOverListener=onOverListener;
        entity.setAnEnum(LoadingEnum.WAITING);
    }
    
    

    @Override
    public void run() {
        Log.i("KKK", "MyRunnable  run() is executed!!! ");
        this.runBefore();
        // A task cancelled before run skips the transfer entirely, and the entity stays WAITING.
        if (!this.cancleTask){
            this.running();
            Log.i("KKK", "调用MyRunnable run()方法");
        }
        this.runAfter();
    }
    private void runAfter() {
    }
    private void running() {
        switch (mType) {
            case DOWNLOAD:
                // The download is saved to the directory and file name that HttpUtil derives from
                // the URL.
                HttpUtil.download(entity.url, new ProgressResponseListener() {
                    @Override
                    public void onResponseProgress(long bytesRead, long contentLength, boolean done) {
                        // Each tick overwrites max and progress. For example, a tick of (512,
                        // 2048, false) stores progress 512, max 2048 and state LOADOMG, then calls
                        // loading().
                        entity.setMax(contentLength);
                        entity.setProgress(bytesRead);
                        entity.setAnEnum(LoadingEnum.LOADOMG);
                        Log.e(TAG, "Progress=====" + bytesRead);
                        if (mOverListener != null){
                            mOverListener.loading();
                        }
                        // A finished download sets the state to OVER and calls loadOver.
                        if (done) {
                            //下载完成，ui显示完成
                            entity.setAnEnum(LoadingEnum.OVER);
                            if (mOverListener != null){
                                mOverListener.loadOver(entity.getId());
                            }
                        }


                    }
                }, new HttpCallback<Call>() {
                    @Override
                    public void onResponse(Call resp) {
                        // When a cancel was requested, the Call is cancelled and the entity is
                        // finished through loadOver with its id. For downloads this check runs
                        // when headers arrive, before the body is written.
                        if (cancleTask) {
                            resp.cancel();
                            entity.setAnEnum(LoadingEnum.OVER);
                            if (mOverListener != null){
                                mOverListener.loadOver(entity.getId());
                            }
                        }

                    }

                    @Override
                    public void onFailure(Exception e) {
                        Log.e(TAG, "onFailure: " + e.getMessage());
                        // Failures mark the entity OVER but notify through loading() rather than
                        // loadOver, so no entity id is passed.
                        entity.setAnEnum(LoadingEnum.OVER);
                        if (mOverListener != null){
                            mOverListener.loading();
                        }
                    }

                });
                break;
            case UPLOAD:
                // fileId is turned into a string by concatenation.
                HttpUtil.upload(entity.url, entity.pathName, entity.fileName, entity.cateid, entity.fileId + "", new HttpCallback<Call>() {
                    @Override
                    public void onResponse(Call resp) {
                        // HttpUtil hands back the upload's Call only after a reply with status
                        // "1", so this cancel check runs once the server has answered.
                        if (cancleTask) {
                            resp.cancel();
                            entity.setAnEnum(LoadingEnum.OVER);
                            if (mOverListener != null){
                                mOverListener.loadOver(entity.getId());
                            }
                        }

                    }

                    @Override
                    public void onFailure(Exception e) {
                        Log.e(TAG, "onFailure: " + e.getMessage());
                        entity.setAnEnum(LoadingEnum.OVER);
                        if (mOverListener != null){
                            mOverListener.loading();
                        }
                    }
                }, new UIUploadProgressRequestListener() {
                    @Override
                    public void onUIRequestProgress(long bytesWrite, long contentLength, boolean done) {
                        // Upload ticks update the entity the same way download ticks do, using the
                        // bytes written so far.
                        entity.setMax(contentLength);
                        entity.setProgress(bytesWrite);
                        Log.e(TAG, "Progress=====" + bytesWrite);
                        entity.setAnEnum(LoadingEnum.LOADOMG);
                        if (mOverListener != null){
                            mOverListener.loading();
                        }
                        if (done) {
                            //上传完成，ui显示完成
                            entity.setAnEnum(LoadingEnum.OVER);
                            if (mOverListener != null){
                                mOverListener.loadOver(entity.getId());
                            }
                        }

                    }
                });
                break;
        }
    }
    private void runBefore() {
    }

    /**
     * This only sets the flag. A transfer already started stops when its Call is next handed back.
     */
    public void setCancleTaskUnit(boolean cancleTaskUnit) {
		this.cancleTask = cancleTaskUnit;
	}
	
	public void setPause(boolean pause){
        Log.e("setPause", "setPause========: " + pause);
        this.pause=pause;
	}

}
