/*
 * Checks one runtime permission for an Activity and calls the listener right away, but only when
 * the permission is already granted. getInstance parks the activity, listener and permission in
 * static fields, runs permissions, then clears the activity and listener, so the check must
 * complete within that call.
 */
package dalneria.gingkgoschool.helper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import dalneria.gingkgoschool.utils.AppUtils;

/**
 * 权限检查和申请帮助类，
 */

public class PermissionHelper {
    public interface OnPermissionsResultListener{
        /**
         * Receives the permission string that was checked.
         */
        void onSuccessful(String pain);
    }
    static Activity mActivity;
    static OnPermissionsResultListener mListener;
    static String mPermiss;
    public static PermissionHelper mPermissionHelper;
    public static PermissionHelper getInstance(Activity activity,String permiss,int code, OnPermissionsResultListener listener) {
                mActivity = activity;
                mListener = listener;
                mPermiss = permiss;
                mPermissionHelper=new PermissionHelper();
                // The listener is cleared right after this returns, so a grant made later in the
                // system dialog or in settings never reaches it. That answer goes to the
                // activity's onRequestPermissionsResult with the given request code.
                permissions(permiss,code);
                mActivity = null;
                mListener = null;
        return mPermissionHelper;
    }
    /**
     * 权限检查
     * @param permiss 哪个权限
     */
    private static void permissions(String permiss,int code) {
        if (Build.VERSION.SDK_INT >= 23) {//android 6.0及以上
            // 检查是否已获得权限
            int havePermission = ContextCompat.checkSelfPermission(mActivity, permiss);
            if (PackageManager.PERMISSION_GRANTED != havePermission) {//没有权限，请求权限
                // 首先判断是否曾经拒绝过权限，如果被拒绝 这个方法方法返回true
                if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permiss)) {
                    AppUtils.showToast("请授权！");
                    // 跳转到当前app的详情界面，让用户手动开启权限
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
                    intent.setData(uri);
                    mActivity.startActivity(intent);
                } else {
                    ActivityCompat.requestPermissions(mActivity, new String[]{permiss}, code);
                }
            } else {//有权限直接运行
               if(mListener!=null){
                   mListener.onSuccessful(mPermiss);
               }
            }
        } else {
            //6.0以下直接运行
            PackageManager pm = mActivity.getPackageManager();
            boolean permission = (pm.checkPermission(permiss, mActivity.getPackageName()) == PackageManager.PERMISSION_GRANTED);
            if (permission) {
                if(mListener!=null){
                    mListener.onSuccessful(mPermiss);
                }
            } else {
                AppUtils.showToast("您还没有权限，请去'设置'修改权限！");
            }
        }
    }
}
