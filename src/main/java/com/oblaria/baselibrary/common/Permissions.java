package com.oblaria.baselibrary.common;

/**
 * <p>文件描述：应用权限管理<p>
 * <p>
 */
public interface Permissions {
    /***打电话权限*/
    String CALL_PHONE = "android.permission.CALL_PHONE";
    /***摄像头权限*/
    String CAMERA = "android.permission.CAMERA";
    /***内存卡读写权限*/
    String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    /***访问手机状态权限*/
    String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";





    //权限监听请求code
    /***打电话权限CODE*/
    int CALL_PHONE_PERMISSIONS_REQUEST = 1;
    /***摄像头权限CODE*/
    int CAMERA_PERMISSIONS_REQUEST = 2;
    /***内存卡读写权限CODE**/
    int  WRITE_EXTERNAL_STORAGE_PERMISSIONS_REQUEST= 3;
    /***访问手机状态权限CODE**/
    int  READ_PHONE_STATE_REQUEST= 4;
}
