/*
 * Checks one runtime permission for an Activity and calls a listener when the permission is
 * already granted. getInstance stores the activity, permission and listener in static fields, runs
 * the check, then clears the activity and listener, so the listener can only fire during that
 * call. Below API 23 the check goes through the package manager. From 23 on, a missing permission
 * either opens the app's settings page or starts a system request, and that request's answer goes
 * to the Activity's own result callback.
 */
package com.oblaria.baselibrary.helper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.oblaria.baselibrary.utils.AppUtils;

/**
 * @Description: 权限
 */
public class PermissionHelper {
    public static PermissionHelper mPermissionHelper;
    static Activity mActivity;
    static String mPermiss;
    static OnPermissionsResultListener mListener;

    /**
     * Returns a new instance on every call; REQUEST_CAMERA is only passed on as the request code
     * for requestPermissions.
     */
    public static PermissionHelper getInstance(Activity activity, String permiss, int REQUEST_CAMERA, OnPermissionsResultListener listener) {
        mActivity = activity;
        mListener = listener;
        mPermiss = permiss;
        mPermissionHelper = new PermissionHelper();
        permissions(permiss, REQUEST_CAMERA);
        mActivity = null;
        mListener = null;
        return mPermissionHelper;
    }

    public interface OnPermissionsResultListener {
        void onSuccessful(String permiss);
    }

    private static void permissions(String permiss, int requestCode) {
        if (Build.VERSION.SDK_INT < 23) {// 6.0才用动态权限
            PackageManager localPackageManager = mActivity.getPackageManager();
            // A result of 0 is PackageManager.PERMISSION_GRANTED.
            boolean hasPermission = (localPackageManager.checkPermission(permiss, mActivity.getPackageName()) == 0);
            if (hasPermission) {

                if (mListener != null) {
                    mListener.onSuccessful(mPermiss);
                }

            } else {

                AppUtils.showToast("您还没有权限，请去'设置'修改权限！");
            }
        } else {
            if (ContextCompat.checkSelfPermission(mActivity, permiss) != PackageManager.PERMISSION_GRANTED) {
                // True when the user has already refused once, so the code sends them to the app
                // details screen instead of asking again.
                if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permiss)) {
                    AppUtils.showToast("请授权！");
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
                    intent.setData(uri);
                    mActivity.startActivity(intent);
                } else {
                    // 申请授权。
                    ActivityCompat.requestPermissions(mActivity, new String[]{permiss}, requestCode);
                }
            } else {

                if (mListener != null) {
                    mListener.onSuccessful(mPermiss);
                }
            }
        }
    }
}
