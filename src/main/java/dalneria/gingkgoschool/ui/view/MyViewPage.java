/*
 * Puts a flag in front of both ViewPager touch hooks; with it off the pager neither takes touches
 * from its pages nor pages by itself.
 */
package dalneria.gingkgoschool.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swipe paging can be turned off with setScanScroll(false); setCurrentItem
 * still changes pages.
 */
public class MyViewPage extends ViewPager {
    private boolean isCanScroll = true;

    public MyViewPage(Context context) {
        super(context);
    }

    public MyViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so while scrolling is off super never sees the event and the
        // pages keep their touches.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onTouchEvent(ev);
    }
}
