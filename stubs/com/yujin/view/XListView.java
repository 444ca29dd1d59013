// Replacement for com.yujin.view.XListView (a pull-to-refresh ListView library that no package
// registry serves). Written from the app's calls: a header that is pulled down to refresh and a
// footer that loads more on pull-up or click, or that works as a plain clickable label.
package com.yujin.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface IXListViewFootViewClickListener {
        void footViewClick();
    }

    private static final float PULL_RATIO = 1.8f;
    private static final String HINT_PULL = "下拉刷新";
    private static final String HINT_RELEASE = "松开刷新";
    private static final String HINT_REFRESHING = "正在刷新...";
    private static final String HINT_LOADING = "正在加载...";
    private static final String HINT_MORE = "查看更多";

    private IXListViewListener mListener;
    private IXListViewFootViewClickListener mFootClickListener;

    private LinearLayout mHeader;
    private TextView mHeaderHint;
    private int mHeaderHeight;
    private int mTriggerHeight;

    private LinearLayout mFooter;
    private TextView mFooterHint;
    private ImageView mFooterBanner;
    private int mFooterPull;

    private boolean mPullRefresh;
    private boolean mPullLoad;
    private boolean mRefreshing;
    private boolean mLoading;
    /** false after setFooterText(text, false): the footer is a label and a click reports footViewClick. */
    private boolean mFooterLoadsMore = true;
    private String mFooterText = HINT_MORE;

    private float mLastY = -1;
    private boolean mDragging;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mTriggerHeight = dp(60);

        mHeader = new LinearLayout(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeaderHint = new TextView(context);
        mHeaderHint.setTextColor(Color.DKGRAY);
        mHeaderHint.setText(HINT_PULL);
        mHeader.addView(mHeaderHint);
        mHeader.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setHeaderHeight(0);
        addHeaderView(mHeader, null, false);

        mFooter = new LinearLayout(context);
        mFooter.setOrientation(LinearLayout.VERTICAL);
        mFooter.setGravity(Gravity.CENTER_HORIZONTAL);
        mFooterHint = new TextView(context);
        mFooterHint.setTextColor(Color.DKGRAY);
        mFooterHint.setGravity(Gravity.CENTER);
        mFooterHint.setPadding(0, dp(14), 0, dp(14));
        mFooterHint.setText(mFooterText);
        mFooter.addView(mFooterHint, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mFooterBanner = new ImageView(context);
        mFooterBanner.setAdjustViewBounds(true);
        mFooterBanner.setVisibility(GONE);
        mFooter.addView(mFooterBanner, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mFooterHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFooterLoadsMore) {
                    if (mPullLoad)
                        startLoadMore();
                } else if (mFootClickListener != null) {
                    mFootClickListener.footViewClick();
                }
            }
        });
        addFooterView(mFooter, null, false);
        updateFooter();
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setOnFooterViewClickListenr(IXListViewFootViewClickListener listener) {
        mFootClickListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefresh = enable;
        if (!enable && !mRefreshing)
            setHeaderHeight(0);
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoad = enable;
        updateFooter();
    }

    /**
     * Sets the footer's text. loadsMore true: the footer loads the next page when clicked or
     * pulled (while load-more is enabled). false: the footer stays shown as a label, even with
     * load-more off, and a click is reported to the footer click listener.
     */
    public void setFooterText(String text, boolean loadsMore) {
        mFooterText = text;
        mFooterLoadsMore = loadsMore;
        updateFooter();
    }

    /** Shows an image under the footer text; a click on it goes to listener. */
    public void setFooterBanner(int drawableRes, OnClickListener listener) {
        mFooterBanner.setImageResource(drawableRes);
        mFooterBanner.setOnClickListener(listener);
        mFooterBanner.setVisibility(VISIBLE);
    }

    public void stopRefresh() {
        mRefreshing = false;
        mHeaderHint.setText(HINT_PULL);
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        mLoading = false;
        updateFooter();
    }

    private void startRefresh() {
        mRefreshing = true;
        mHeaderHint.setText(HINT_REFRESHING);
        setHeaderHeight(mTriggerHeight);
        if (mListener != null)
            mListener.onRefresh();
    }

    private void startLoadMore() {
        if (mLoading)
            return;
        mLoading = true;
        updateFooter();
        if (mListener != null)
            mListener.onLoadMore();
    }

    private void updateFooter() {
        // The footer row itself stays; hiding its children collapses it to no height.
        boolean shown = mPullLoad || !mFooterLoadsMore;
        mFooterHint.setVisibility(shown ? VISIBLE : GONE);
        if (!shown)
            mFooterBanner.setVisibility(GONE);
        mFooterHint.setText(mLoading ? HINT_LOADING : mFooterText);
        mFooter.setPadding(0, 0, 0, mFooterPull);
    }

    private void setHeaderHeight(int height) {
        mHeaderHeight = Math.max(0, height);
        ViewGroup.LayoutParams lp = mHeader.getLayoutParams();
        lp.height = mHeaderHeight;
        mHeader.setLayoutParams(lp);
        // A list measures a row of height 0 to fit its content: the hint shows only while pulled.
        mHeaderHint.setVisibility(mHeaderHeight > 0 ? VISIBLE : GONE);
    }

    private boolean canPullLoad() {
        return mPullLoad && mFooterLoadsMore && !mLoading;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                if (mLastY == -1)
                    mLastY = ev.getRawY();
                float dy = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                int count = getAdapter() == null ? 0 : getAdapter().getCount();
                if (mPullRefresh && !mRefreshing && getFirstVisiblePosition() == 0
                        && (mHeaderHeight > 0 || dy > 0)) {
                    mDragging = true;
                    setHeaderHeight(mHeaderHeight + (int) (dy / PULL_RATIO));
                    mHeaderHint.setText(mHeaderHeight >= mTriggerHeight ? HINT_RELEASE : HINT_PULL);
                    setSelection(0);
                    return true;
                }
                if (canPullLoad() && count > 0 && getLastVisiblePosition() == count - 1
                        && (mFooterPull > 0 || dy < 0)) {
                    mDragging = true;
                    mFooterPull = Math.max(0, mFooterPull - (int) (dy / PULL_RATIO));
                    updateFooter();
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                mLastY = -1;
                boolean dragged = mDragging;
                mDragging = false;
                if (!mRefreshing && mHeaderHeight > 0) {
                    if (mPullRefresh && mHeaderHeight >= mTriggerHeight
                            && ev.getActionMasked() == MotionEvent.ACTION_UP)
                        startRefresh();
                    else
                        setHeaderHeight(0);
                }
                if (mFooterPull > 0) {
                    boolean load = mFooterPull >= mTriggerHeight / 2 && canPullLoad()
                            && ev.getActionMasked() == MotionEvent.ACTION_UP;
                    mFooterPull = 0;
                    updateFooter();
                    if (load)
                        startLoadMore();
                }
                if (dragged) {
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
