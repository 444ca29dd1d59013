/*
 * A contract for activities that expose a SwipeBackLayout, turn swipe-back on or off, and finish
 * by scrolling away.
 */
package dalneria.gingkgoschool.ui.view.swipe_back;

public interface SwipeBackActivityBase {

    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    void scrollToFinishActivity();
}
