/*
 * Deprecated callback that receives the position of the clicked banner page.
 */
package com.oblaria.baselibrary.banner.listener;

@Deprecated
public interface OnBannerClickListener {
    /**
     * banner 点击事件
     */
    void OnBannerClick(int position);
}
