package com.oblaria.baselibrary.view.swipe_back;

/**
 * Description:  滑动销毁当前页面
 */

public interface SwipeBackActivityBase {
    /**
     * 获取滑动layout
     */
    SwipeBackLayout getSwipeBackLayout();

    /**
     * 滑动关闭页面
     */
    void scrollToFinishActivity();

    /**
     * 设置是否可以滑动
     */
    void setSwipeBackEnable(boolean enable);
}
