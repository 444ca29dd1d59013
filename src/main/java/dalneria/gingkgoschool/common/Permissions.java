/*
 * Collects the runtime permission names the app uses, together with the request codes passed when
 * asking for them.
 */
package dalneria.gingkgoschool.common;

import android.Manifest;

public interface Permissions {

    /**
     * Codes 1 to 4 are all distinct, so a permission result can be matched to the request that
     * produced it.
     */
    int CALL_PHONE_PERMISSIONS_REQUEST = 1;

    //相机权限
    String CAMERA = Manifest.permission.CAMERA;
    //打电话权限
    String CALL_PHONE = Manifest.permission.CALL_PHONE;
    //写入sd卡权限
    String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    //读取手机硬件识别码
    String READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;

    //相机权限请求状态码
    int CAMERA_PERMISSIONS_REQUEST = 2;
    //写入sd卡权限请求状态码
    int WRITE_EXTERNAL_STORAGE_PERMISSIONS_REQUEST = 3;
    //读取手机硬件识别码请求状态码
    int READ_PHONE_STATE_REQUEST = 4;

}
