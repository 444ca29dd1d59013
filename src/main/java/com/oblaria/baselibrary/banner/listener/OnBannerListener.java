/*
 * Callback that receives the position of the clicked banner page. Its method matches the
 * deprecated listener's.
 */
package com.oblaria.baselibrary.banner.listener;

public interface OnBannerListener {
    /**
     * banner 点击事件
     */
    void OnBannerClick(int position);
}
