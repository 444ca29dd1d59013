/*
 * Lays its children out as equal, container-sized pages stacked top to bottom and shows one of
 * them by scrolling the container itself, with mCurrentPage as the index shared by every step.
 * onInterceptTouchEvent watches each gesture and takes it over only once the current page can
 * scroll no further in the pull direction. onTouchEvent then drags the scroll offset within the
 * neighbouring pages and, on release, picks the page. The Scroller animates the settle, and
 * computeScroll applies its positions frame by frame.
 */
package dalneria.gingkgoschool.ui.view.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Stacks its children as full-size pages, one under the other (for example a Page with the goods
 * and a WebView with the details). Pulling up past the end of a page moves to the next one,
 * pulling down at the top of a page goes back to the previous one.
 */
public class PageContainer extends ViewGroup {
    /**
     * Animates the settle after a release; its positions only take effect through computeScroll.
     */
    private final Scroller mScroller;
    /**
     * Minimum pull in pixels before a gesture can count as a page change instead of a tap or
     * jitter.
     */
    private final int mTouchSlop;
    /**
     * Index of the page shown at rest; its rest scroll offset is this index times the container
     * height.
     */
    private int mCurrentPage;
    /**
     * Y of the down event; interception measures the total pull from here.
     */
    private float mDownY;
    /**
     * Y of the previous event; each move scrolls by the difference from it.
     */
    private float mLastY;

    public PageContainer(Context context) {
        this(context, null);
    }

    public PageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Each child gets exactly the container's size, so every page fills the view.
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            // Child i occupies the band from i*height to (i+1)*height; with a height of 800, page
            // 2 spans 1600 to 2400.
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        // After a size change the scroll is reset to the current page's new offset, so the same
        // page stays in view.
        if (changed) {
            scrollTo(0, mCurrentPage * height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                // A touch during the settle animation stops it where it is, so a new drag starts
                // from the visible position.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Negative when the finger moved up, toward the next page.
                float dy = ev.getY() - mDownY;
                View page = getChildAt(mCurrentPage);
                if (page == null) {
                    break;
                }
                // With a slop of 16, a pull of -20 on a page already at its bottom that is not the
                // last one is intercepted.
                boolean toNext = dy < -mTouchSlop && mCurrentPage < getChildCount() - 1
                        && !page.canScrollVertically(1);
                boolean toPrevious = dy > mTouchSlop && mCurrentPage > 0 && !page.canScrollVertically(-1);
                if (toNext || toPrevious) {
                    // Resetting the reference here keeps the drag from jumping by the slop
                    // distance already travelled.
                    mLastY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down keeps the rest of the gesture coming here when no child
                // took it.
                mDownY = mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The finger moving up (y falling) raises the scroll offset by the same amount.
                int target = (int) (getScrollY() + mLastY - event.getY());
                // The drag stays between the neighbouring pages of the current one.
                int min = Math.max(0, (mCurrentPage - 1) * height);
                // With a height of 800 on page 0 of two, the range is 0 to 800; on the last page
                // max equals its own offset, so no pull past it is possible.
                int max = Math.min((getChildCount() - 1) * height, (mCurrentPage + 1) * height);
                scrollTo(0, Math.max(min, Math.min(max, target)));
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Positive when pulled toward the next page. The drag clamp lets it exceed a fifth
                // of the height only toward a neighbour that exists, so mCurrentPage stays within
                // the children.
                int offset = getScrollY() - mCurrentPage * height;
                // A pull of more than a fifth of the height changes the page.
                if (offset > height / 5) {
                    // With a height of 1000, an offset of 250 passes the 200 threshold and moves
                    // on; 150 snaps back.
                    mCurrentPage++;
                } else if (offset < -height / 5) {
                    mCurrentPage--;
                }
                // Also runs when no threshold was passed, sliding back to the unchanged page.
                smoothScrollToPage(mCurrentPage);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void smoothScrollToPage(int page) {
        // Remaining distance from the present scroll position to the page's rest offset.
        int dy = page * getHeight() - getScrollY();
        // Runs the settle over 400 ms.
        mScroller.startScroll(0, getScrollY(), 0, dy, 400);
        // Triggers a redraw so computeScroll starts stepping the animation.
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Returns false once the animation is done, which ends the redraw loop.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }
}
