// Replacement for com.jingchen.pulltorefresh.PullToRefreshLayout (a pull-to-refresh library that
// no package registry serves). Written from the app's calls: its content child (the first child
// from the layout) is pulled down at its top to refresh and pulled up at its end to load more; a
// release past the trigger distance calls OnPullListener and holds the hint until
// refreshFinish / loadmoreFinish.
package com.jingchen.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PullToRefreshLayout extends RelativeLayout {

    public interface OnPullListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    /** Result codes for refreshFinish / loadmoreFinish. */
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    private static final int IDLE = 0;
    private static final int PULLING_DOWN = 1;
    private static final int PULLING_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private OnPullListener mListener;
    private boolean mPullDownEnable = true;
    private boolean mPullUpEnable = true;
    private int mState = IDLE;

    private View mContent;
    private TextView mHeader;
    private TextView mFooter;
    private final int mTrigger;
    private final int mTouchSlop;
    private float mDownY;
    private float mOffset;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTrigger = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureViews();
    }

    private void ensureViews() {
        if (mHeader != null)
            return;
        mContent = getChildCount() > 0 ? getChildAt(0) : null;
        mHeader = newHint(ALIGN_PARENT_TOP);
        mFooter = newHint(ALIGN_PARENT_BOTTOM);
        applyOffset(0);
    }

    private TextView newHint(int rule) {
        TextView hint = new TextView(getContext());
        hint.setGravity(Gravity.CENTER);
        hint.setTextColor(Color.DKGRAY);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, mTrigger);
        lp.addRule(rule);
        addView(hint, lp);
        return hint;
    }

    public void setOnPullListener(OnPullListener listener) {
        mListener = listener;
    }

    public void setPullDownEnable(boolean enable) {
        mPullDownEnable = enable;
    }

    public void setPullUpEnable(boolean enable) {
        mPullUpEnable = enable;
    }

    /** Ends a refresh (result SUCCEED or FAIL); harmless when none is running. */
    public void refreshFinish(int result) {
        // The result argument is ignored in this stub: the header closes at once whether it is
        // SUCCEED or FAIL. The library instead shows a success or failure message before the
        // header closes after a short delay.
        if (mState == REFRESHING)
            reset();
    }

    /** Ends a load-more (result SUCCEED or FAIL); harmless when none is running. */
    public void loadmoreFinish(int result) {
        // The result argument is ignored here too: the footer closes at once for SUCCEED or FAIL.
        // The library instead shows a success or failure message before closing.
        if (mState == LOADING)
            reset();
    }

    private void reset() {
        mState = IDLE;
        applyOffset(0);
    }

    private void applyOffset(float offset) {
        ensureViews();
        mOffset = offset;
        if (mContent != null)
            mContent.setTranslationY(offset);
        mHeader.setTranslationY(offset - mTrigger);
        mFooter.setTranslationY(offset + mTrigger);
        mHeader.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        mFooter.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        if (mState == REFRESHING)
            mHeader.setText("正在刷新...");
        else
            mHeader.setText(offset >= mTrigger ? "释放立即刷新" : "下拉刷新");
        if (mState == LOADING)
            mFooter.setText("正在加载...");
        else
            mFooter.setText(-offset >= mTrigger ? "释放立即加载" : "上拉加载更多");
    }

    /** Starts a pull when the finger has moved far enough towards an enabled, reachable edge. */
    private boolean tryStartPull(float dy) {
        if (mState != IDLE || Math.abs(dy) <= mTouchSlop)
            return false;
        ensureViews();
        if (dy > 0 && mPullDownEnable && (mContent == null || !mContent.canScrollVertically(-1))) {
            mState = PULLING_DOWN;
        } else if (dy < 0 && mPullUpEnable && (mContent == null || !mContent.canScrollVertically(1))) {
            mState = PULLING_UP;
        } else {
            return false;
        }
        mDownY += dy > 0 ? mTouchSlop : -mTouchSlop;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return mState == PULLING_DOWN || mState == PULLING_UP
                        || tryStartPull(ev.getY() - mDownY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mDownY;
                if (mState == IDLE)
                    tryStartPull(dy);
                if (mState == PULLING_DOWN)
                    applyOffset(Math.max(0, (ev.getY() - mDownY) / 2));
                else if (mState == PULLING_UP)
                    applyOffset(Math.min(0, (ev.getY() - mDownY) / 2));
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (mState == PULLING_DOWN) {
                    if (release && mOffset >= mTrigger) {
                        mState = REFRESHING;
                        applyOffset(mTrigger);
                        if (mListener != null)
                            mListener.onRefresh(this);
                    } else {
                        reset();
                    }
                } else if (mState == PULLING_UP) {
                    if (release && -mOffset >= mTrigger) {
                        mState = LOADING;
                        applyOffset(-mTrigger);
                        if (mListener != null)
                            mListener.onLoadMore(this);
                    } else {
                        reset();
                    }
                }
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }
}
