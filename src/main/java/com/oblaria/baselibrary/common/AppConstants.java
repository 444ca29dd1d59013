/*
 * Lazily created shared holder of two mutable public flags, both true by default.
 */
package com.oblaria.baselibrary.common;

/**
 * 文件描述：应用全局状态
 * <p>
 */
public class AppConstants {
    public boolean isWifiLoad=true;

    public boolean isFrist=true;

    static AppConstants mConstants;

    /**
     * 获取单例实例
     **/
    public static AppConstants getInctance() {
        // The first call creates the instance; later calls return it.
        if (mConstants == null) {
            mConstants = new AppConstants();
        }
        return mConstants;
    }
}
