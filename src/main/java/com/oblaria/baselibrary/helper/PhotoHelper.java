/*
 * Gets one photo path for an Activity, either from the camera or from a photo list returned by
 * another screen. showDailog and takePhoto build a capture intent that creates a new target file
 * in external storage and hands out a Uri for it. The hosting Activity must forward its
 * onActivityResult and permission results here. A camera result with RESULT_OK, or a result code
 * of 100 carrying a photo list, sets mUrl, which is then returned; mUrl keeps its last value
 * between calls.
 */
package com.oblaria.baselibrary.helper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.oblaria.baselibrary.utils.AppUtils;
import com.oblaria.baselibrary.view.widget.PhotoBottomDialog;
import com.oblaria.baselibrary.view.widget.ProviderUtil;
import com.oblaria.baselibrary.view.widget.bens.MediaPhoto;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description: 获取相片
 */
public class PhotoHelper {

    /**
     * Target file of the latest capture intent; replaced on each call to getTakePhotoIntent.
     */
    private File mFile;
    private RecyclerView mRecyclerView;
    Activity mActivity;
    /**
     * Last path found; it is never cleared, so a later call that finds nothing returns the earlier
     * path.
     */
    String mUrl;

    private static final String TAG = "PhotoEditView";

    private static final int REQUEST_CAMERA = 101;
    private static final int REQUEST_CODE_CAMERA = 100;

    public PhotoHelper(Activity context) {
        mActivity = context;
    }

    /**
     * @param requestCode 101表示拍照返回
     * @param resultCode  100表示从相册选择返回
     * @param data
     * @return 相片路径，未识别的结果返回null
     */
    public String onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("view", "onActivityResult: requestCode = " + requestCode);
        if (requestCode == REQUEST_CAMERA) {
            Log.e("view", "onActivityResult: requestCode =101 ");
            if (resultCode != Activity.RESULT_OK) {
                return null;
            }
            setTakePhotoData();
            return mUrl;
        } else if (resultCode == REQUEST_CODE_CAMERA) {
            setAddPhotoData(data);
            return mUrl;
        }
        return null;


    }

    /**
     * Reads the serializable "photo_list" extra and keeps the URL of its last item: for a list of
     * three photos, mUrl ends as the third one's URL, and an empty list leaves mUrl as it was.
     */
    public void setAddPhotoData(Intent data) {
        if (data != null) {
            List<MediaPhoto> arrayList = (ArrayList<MediaPhoto>) data.getSerializableExtra("photo_list");
            for (int i = 0; i < arrayList.size(); i++) {
                mUrl = arrayList.get(i).getUrl();
            }
        }
    }


    /**
     * @param requestCode  请求码，相机权限为100
     * @param permissions  权限组
     * @param grantResults 被授权--全部为 0
     */
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                Log.e(TAG, "onResult: permissions" + permissions.length + ",grant = " + Arrays.toString(grantResults));
                // One permission needs its single grant (0), two need both grants; any other count
                // does nothing.
                if (permissions.length == 1) {
                    if (grantResults[0] == 0) {// 允许单个权限
                        takePhoto();// 拍摄照片
                    } else {
                        AppUtils.showToast("权限被拒绝,无法使用相机拍照");
                    }
                } else if (permissions.length == 2) {
                    if (grantResults[0] == 0 && grantResults[1] == 0) {// 允许全部权限
                        takePhoto();// 拍摄照片
                    } else {
                        AppUtils.showToast("权限被拒绝,无法使用相机拍照");
                    }
                }
                break;

        }
    }

    public void showDailog() {
        // The dialog gets a fresh capture intent, so mFile is set to that intent's file before the
        // dialog is shown.
        PhotoBottomDialog builder = new PhotoBottomDialog(mActivity, mActivity, getTakePhotoIntent(), 1);
        builder.getAlertDialog().show();
    }


    @NonNull
    private Intent getTakePhotoIntent() {
        Intent intentPhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 下面设置生成临时文件
        intentPhoto.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Named by uptime in milliseconds in the root of external storage, e.g. an uptime of
        // 5230411 gives 5230411.jpg.
        mFile = new File(Environment.getExternalStorageDirectory(), SystemClock.elapsedRealtime() + ".jpg");
        Uri uri;
        Log.e(TAG, "getTakePhotoIntent: file = " + mFile);
        // Up to API 23 a plain file Uri is used; from 24 a FileProvider content Uri is used, since
        // file Uris may not be handed to other apps from API 24 on.
        if (Build.VERSION.SDK_INT <= 23) {
            uri = Uri.fromFile(mFile);
        } else {
            Log.e(TAG, "provider: " + ProviderUtil.getFileProviderName(mActivity));
            uri = FileProvider.getUriForFile(mActivity, ProviderUtil.getFileProviderName(mActivity), mFile);
            // Every activity that can handle the capture intent gets read and write access to the
            // content Uri, so the camera app can save into it.
            List<ResolveInfo> resInfoList = mActivity.getPackageManager().queryIntentActivities(intentPhoto, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                mActivity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
        intentPhoto.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return intentPhoto;
    }

    /**
     * 拍摄相片
     */
    public void takePhoto() {
        Intent intentPhoto = getTakePhotoIntent();
        mActivity.startActivityForResult(intentPhoto, REQUEST_CAMERA);
    }

    /**
     * 记录拍摄照片的路径
     */
    public void setTakePhotoData() {
        if (mFile == null) {
            Log.e("view", "setTakePhotoData: file为空了");
            return;
        }
        // Both branches store the path only when the file exists; the API split changes only
        // whether a missing file is logged.
        if (Build.VERSION.SDK_INT >= 24) {
            if (mFile.exists() && mFile.getAbsolutePath().length() > 0) {
                mUrl = mFile.getAbsolutePath();
            }
        } else {
            if (mFile.exists() && mFile.getAbsolutePath().length() > 0) {
                mUrl = mFile.getAbsolutePath();
            } else {
                Log.e("view", "setTakePhotoData: file为空了");
            }
        }
    }
}
