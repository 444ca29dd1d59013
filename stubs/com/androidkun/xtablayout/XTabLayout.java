// Replacement for com.androidkun.xtablayout.XTabLayout (a tab bar library that no package
// registry serves). Written from the app's calls: a HorizontalScrollView whose only child is a
// LinearLayout strip holding one view per tab. Tabs share the width when they fit and scroll when
// they don't. setupWithViewPager makes one tab per page and follows the pager; the listener set
// with setOnTabSelectedListener replaces the one that setupWithViewPager installed.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static final class Tab {
        private TabView mView;
        private CharSequence mText;
        private View mCustomView;
        private int mPosition = -1;

        private Tab() {
        }

        public Tab setText(CharSequence text) {
            mText = text;
            if (mView != null)
                mView.update();
            return this;
        }

        public Tab setCustomView(View view) {
            mCustomView = view;
            if (mView != null)
                mView.update();
            return this;
        }

        public View getCustomView() {
            return mCustomView;
        }

        public int getPosition() {
            return mPosition;
        }
    }

    /** One tab in the strip: its text, or its custom view when it has one. */
    private static class TabView extends FrameLayout {
        private final Tab mTab;
        private final TextView mTextView;

        TabView(Context context, Tab tab) {
            super(context);
            mTab = tab;
            mTextView = new TextView(context);
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setSingleLine(true);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            mTextView.setPadding(pad, pad, pad, pad);
            addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        void update() {
            View custom = mTab.mCustomView;
            for (int i = getChildCount() - 1; i >= 0; i--) {
                if (getChildAt(i) != mTextView && getChildAt(i) != custom)
                    removeViewAt(i);
            }
            if (custom != null && custom.getParent() != this) {
                ViewParent parent = custom.getParent();
                if (parent instanceof ViewGroup)
                    ((ViewGroup) parent).removeView(custom);
                addView(custom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                        Gravity.CENTER));
            }
            mTextView.setVisibility(custom == null ? VISIBLE : GONE);
            mTextView.setText(mTab.mText);
            mTextView.setTextColor(isSelected() ? Color.BLACK : Color.GRAY);
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            update();
        }
    }

    private final LinearLayout mTabStrip;
    private final List<Tab> mTabs = new ArrayList<>();
    private Tab mSelectedTab;
    private OnTabSelectedListener mListener;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mPageListener;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads none of the xTab attributes from attrs, and draws no indicator, so a selected tab
     * shows only as black text among grey ones, unlike XTabLayout, which styles its tabs from
     * those attributes and draws an indicator under the selected tab.
     */
    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(LinearLayout.HORIZONTAL);
        super.addView(mTabStrip, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.mView = new TabView(getContext(), tab);
        tab.mView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(((TabView) v).mTab);
            }
        });
        tab.mView.update();
        return tab;
    }

    /** Appends tab; the first tab added becomes the selected one. */
    public void addTab(Tab tab) {
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        // Zero width with weight: tabs share the width when they fit, else keep their own width.
        mTabStrip.addView(tab.mView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        if (mTabs.size() == 1)
            selectTab(tab);
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= mTabs.size() ? null : mTabs.get(index);
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    /** Rebuilds the tabs from the pager's pages (titles from getPageTitle) and follows its page. */
    public void setupWithViewPager(final ViewPager viewPager) {
        if (mViewPager != null && mPageListener != null)
            mViewPager.removeOnPageChangeListener(mPageListener);
        mViewPager = viewPager;
        mTabs.clear();
        mTabStrip.removeAllViews();
        mSelectedTab = null;
        if (viewPager == null)
            return;
        mListener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        };
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++)
            addTab(newTab().setText(adapter.getPageTitle(i)));
        if (count > 0)
            selectTab(mTabs.get(Math.min(viewPager.getCurrentItem(), count - 1)));
        mPageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && tab != mSelectedTab)
                    selectTab(tab);
            }
        };
        viewPager.addOnPageChangeListener(mPageListener);
    }

    private void selectTab(Tab tab) {
        Tab previous = mSelectedTab;
        if (previous == tab) {
            if (mListener != null)
                mListener.onTabReselected(tab);
            return;
        }
        mSelectedTab = tab;
        for (Tab t : mTabs)
            t.mView.setSelected(t == tab);
        if (previous != null && mListener != null)
            mListener.onTabUnselected(previous);
        if (mListener != null)
            mListener.onTabSelected(tab);
        final View view = tab.mView;
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(view.getLeft() - (getWidth() - view.getWidth()) / 2, 0);
            }
        });
    }
}
