/*
 * Runs a TextSwitcher as a ticker: a main-thread Handler keeps posting mNext, which moves
 * mCurrentId to the next line of mTextList and sets it, while the in and out animations slide the
 * lines. startAutoScroll and stopAutoScroll turn the chain on and off through mScrolling, and
 * window attach and detach pause and resume it. The click listener reads mCurrentId to report
 * which line is showing.
 */
package dalneria.gingkgoschool.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * A one-line ticker: it shows the lines of setTextList one after another, each sliding in from
 * below and out at the top. A click reports the index of the line shown.
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {
    /**
     * In sp, as TextView.setTextSize(float) takes it.
     */
    private float mTextSize = 14;
    private int mPadding = 5;
    private int mTextColor = Color.BLACK;
    /**
     * Both times are in ms; a new line comes every mStillTime + mAnimTime.
     */
    private long mStillTime = 3000;
    private long mAnimTime = 300;
    private ArrayList<String> mTextList = new ArrayList<>();
    /**
     * Index of the line on screen; -1 before the first line, so the first tick shows index 0.
     */
    private int mCurrentId = -1;
    private boolean mScrolling;
    private OnItemClickListener mItemClickListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (!mScrolling || mTextList.isEmpty()) {
                return;
            }
            // Wraps around: with three lines the index runs 0, 1, 2, 0.
            mCurrentId = (mCurrentId + 1) % mTextList.size();
            setText(mTextList.get(mCurrentId));
            // Waiting for the slide as well as the still time gives each line the full mStillTime
            // at rest.
            mHandler.postDelayed(this, mStillTime + mAnimTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory supplies the two TextViews the switcher alternates between, and must be set
        // before any text is shown.
        setFactory(this);
        applyAnimTime();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bounds checked because the list can be replaced by a shorter one while an old
                // index is still current.
                if (mItemClickListener != null && mCurrentId >= 0 && mCurrentId < mTextList.size()) {
                    mItemClickListener.onItemClick(mCurrentId);
                }
            }
        });
    }

    /**
     * Text size in sp, padding in px and text colour of the lines.
     */
    public void setText(float textSize, int padding, int textColor) {
        mTextSize = textSize;
        mPadding = padding;
        mTextColor = textColor;
        // makeView styles the lines only when they are created, so existing lines are restyled
        // here.
        for (int i = 0; i < getChildCount(); i++) {
            styleLine((TextView) getChildAt(i));
        }
    }

    /**
     * How long each line stays, in ms.
     */
    public void setTextStillTime(long time) {
        // Takes effect from the next scheduled tick.
        mStillTime = time;
    }

    /**
     * Duration of the enter and exit slides, in ms.
     */
    public void setAnimTime(long animDuration) {
        mAnimTime = animDuration;
        // The animations hold their own duration, so they are rebuilt for the new time.
        applyAnimTime();
    }

    public void setTextList(ArrayList<String> titles) {
        // null becomes an empty list, which makes mNext do nothing.
        mTextList = titles == null ? new ArrayList<String>() : titles;
        // Resetting the index makes the next tick start at the first line; a running chain is not
        // restarted.
        mCurrentId = -1;
    }

    public void startAutoScroll() {
        mScrolling = true;
        // Removing first keeps a second start from running two chains at once, which would advance
        // the lines twice as often.
        mHandler.removeCallbacks(mNext);
        // Posted without delay, so the first line shows at once.
        mHandler.post(mNext);
    }

    public void stopAutoScroll() {
        mScrolling = false;
        mHandler.removeCallbacks(mNext);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    private void applyAnimTime() {
        // The entering line starts one own height below and slides up to its place; the leaving
        // one moves from its place to one height above.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(mAnimTime);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(mAnimTime);
        setInAnimation(in);
        setOutAnimation(out);
    }

    private void styleLine(TextView t) {
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setPadding(mPadding, mPadding, mPadding, mPadding);
        t.setTextColor(mTextColor);
        t.setTextSize(mTextSize);
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        styleLine(t);
        return t;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mScrolling) {
            mHandler.removeCallbacks(mNext);
            // Resumes after one still time if scrolling was on when the view was detached.
            mHandler.postDelayed(mNext, mStillTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // mScrolling is left as it is, so a later attach resumes the ticker.
        mHandler.removeCallbacks(mNext);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
