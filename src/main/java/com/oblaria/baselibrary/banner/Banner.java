// Part of the banner library copy in this package (in place of com.youth.banner.Banner): an image
// carousel. A ViewPager shows one page per entry of the image list, made by the image loader;
// pages can advance on their own, a row of dots shows the current one, and a click reports the
// page's 0-based index in the list.
package com.oblaria.baselibrary.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.oblaria.baselibrary.banner.listener.OnBannerListener;
import com.oblaria.baselibrary.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    /**
     * Fills the whole banner and shows the pages; it gets a new PagesAdapter on each start().
     */
    private final ViewPager mViewPager;
    /**
     * Holds one dot per page, added by start(); updateIndicator recolours them so that the dot at
     * the pager's current index stands out.
     */
    private final LinearLayout mIndicator;
    /**
     * Holds the pages built by the last start(). The auto-play task and startAutoPlay read its
     * size. The adapter gets a copy, so clearing this list on the next start() leaves the old
     * adapter's list as it was.
     */
    private final List<View> mPages = new ArrayList<>();

    /**
     * A null list is treated as empty: no pages, no dots and no auto-play.
     */
    private List<?> mImages;
    /**
     * Must be set before start() whenever the image list has entries, since start() calls it once
     * per entry without a null check.
     */
    private ImageLoaderInterface mImageLoader;
    private OnBannerListener mListener;
    private boolean mAutoPlay = true;
    /**
     * Milliseconds between automatic page changes. It is read on each post, so a new value applies
     * from the next scheduled change.
     */
    private int mDelayTime = 2000;
    /**
     * Read only in start(), so a change made after start() shows only after the next start().
     */
    private int mBannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int mIndicatorGravity = BannerConfig.CENTER;
    /**
     * Stays false until the first start(), so attaching or touching the banner before pages exist
     * posts no auto-play.
     */
    private boolean mStarted;

    /**
     * Moves to the next page and reposts itself, wrapping from the last page to the first: with 3
     * pages and the current item 2, (2 + 1) % 3 = 0. With one page or none it neither moves nor
     * reposts. Every other post is preceded by removeCallbacks, so at most one copy is ever
     * queued.
     */
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mPages.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mPages.size());
                postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the children in code: the pager first and the dot row second. A FrameLayout draws its
     * children in order, so the dots lie over the pages, bottom-centred 8dp above the edge.
     */
    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(mIndicator, lp);
        // Keeps the highlighted dot in step with every page change, whether from a swipe or from
        // auto-play.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    /** The list is kept, not copied: start() shows whatever it holds at that time. */
    public Banner setImages(List<?> imageUrls) {
        mImages = imageUrls;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        mAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    /** Only BannerConfig.CENTER is defined, and the dots are always centred. */
    public Banner setIndicatorGravity(int gravity) {
        mIndicatorGravity = gravity;
        return this;
    }

    /** BannerConfig.NOT_INDICATOR hides the dots. */
    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        return this;
    }

    /**
     * Creates the transformer through its no-argument constructor, such as one of the classes
     * listed in Transformer. A class that cannot be created ends in IllegalArgumentException, and
     * the pager's current transformer is then left unchanged.
     */
    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            mViewPager.setPageTransformer(true, transformer.newInstance());
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("cannot create " + transformer, e);
        }
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /** Nothing to set up: the ViewPager is made with the banner. Kept for the callers' chain. */
    public Banner setViewPager() {
        return this;
    }

    /** Builds one page per entry of the current image list and starts auto-play if it is on. */
    public Banner start() {
        // Cancels any queued advance before the page list is rebuilt.
        removeCallbacks(mAutoPlayTask);
        // Clearing the pages and dots makes a repeated start() replace the old pages rather than
        // append to them.
        mPages.clear();
        mIndicator.removeAllViews();
        int count = mImages == null ? 0 : mImages.size();
        for (int i = 0; i < count; i++) {
            // Captured per page, so a click reports that page's index in the image list.
            final int position = i;
            View page = mImageLoader.createImageView(getContext());
            // The entry is passed as it is (List<?>), so its type must be one the loader's
            // displayImage accepts.
            mImageLoader.displayImage(getContext(), mImages.get(i), page);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null)
                        mListener.OnBannerClick(position);
                }
            });
            mPages.add(page);
            View dot = new View(getContext());
            // Each dot is 7dp square with 3dp on each side, so the row takes 13dp per page.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(7), dp(7));
            lp.leftMargin = lp.rightMargin = dp(3);
            mIndicator.addView(dot, lp);
        }
        // The dots are hidden when the style is NOT_INDICATOR or there are fewer than two pages; a
        // single image therefore shows no dot.
        mIndicator.setVisibility(mBannerStyle == BannerConfig.NOT_INDICATOR || count < 2 ? GONE : VISIBLE);
        mViewPager.setAdapter(new PagesAdapter(new ArrayList<>(mPages)));
        // The pager does not report its first page through onPageSelected when the adapter is set,
        // so the first highlight is applied here.
        updateIndicator(mViewPager.getCurrentItem());
        // Must be set before startAutoPlay(), which posts nothing while it is false.
        mStarted = true;
        startAutoPlay();
        return this;
    }

    /**
     * Called from start(), from touch release and from attach. It always cancels first and then
     * posts a single advance after the full delay, only when the banner has started, auto-play is
     * on and there are at least two pages.
     */
    private void startAutoPlay() {
        removeCallbacks(mAutoPlayTask);
        if (mStarted && mAutoPlay && mPages.size() > 1)
            postDelayed(mAutoPlayTask, mDelayTime);
    }

    /**
     * Builds a fresh oval drawable for each dot on every call. An index outside 0..count-1
     * highlights no dot at all.
     */
    private void updateIndicator(int current) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? Color.WHITE : 0x88888888);
            mIndicator.getChildAt(i).setBackground(dot);
        }
    }

    /**
     * Seeing events at dispatch covers every touch on the banner, including those the pages take
     * as clicks. Because super is still called, swipes and clicks work as before.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // No automatic page change while a finger is on the banner.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN)
            removeCallbacks(mAutoPlayTask);
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
            startAutoPlay();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Resumes auto-play after the view is reattached, as long as start() has already run.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Keeps the banner from changing pages while it is off the window.
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    /**
     * Converts dp to pixels with the screen density and truncates the result: at a density of
     * 2.75, 7dp gives 19.25 and then 19 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Pages over a fixed list of views. Each page's key object is its own view, which is why
     * isViewFromObject compares references.
     */
    private static class PagesAdapter extends PagerAdapter {
        private final List<View> mViews;

        PagesAdapter(List<View> views) {
            mViews = views;
        }

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = mViews.get(position);
            // A view can have only one parent, and addView throws if it already has one, so any
            // current parent is removed first.
            if (view.getParent() != null)
                ((ViewGroup) view.getParent()).removeView(view);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view from the pager only; the list keeps it, so the same view can be
            // shown again later.
            container.removeView((View) object);
        }
    }
}
