// Replacement for com.aigestudio.wheelpicker.WheelPicker (a wheel picker library that no package
// registry serves). Written from the app's calls: a View that draws a list of strings as a
// vertical wheel, scrolled by dragging or flinging. It settles on the nearest item and reports
// it through OnItemSelectedListener only after a scroll made by the user; setting the position in
// code reports nothing.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private VelocityTracker mTracker;
    private final int mMinFling;
    private final int mMaxFling;

    private List mData = new ArrayList();
    private OnItemSelectedListener mListener;
    private int mItemHeight;
    /** Scroll distance in pixels; item i is centred when it equals i * mItemHeight. */
    private int mOffset;
    private int mSelected;
    private float mLastY;
    /** Set by a touch; the next settle reports the item. */
    private boolean mUserScroll;

    public WheelPicker(Context context) {
        this(context, null);
    }

    /**
     * Reads none of the wheel's own XML attributes from attrs, so text size (18sp), colours and
     * the five visible rows are fixed here, unlike WheelPicker, which takes them from its
     * attributes.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.LTGRAY);
        mLinePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        mItemHeight = Math.max(1, (int) ((fm.descent - fm.ascent) * 2));
        mScroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mMinFling = vc.getScaledMinimumFlingVelocity();
        mMaxFling = vc.getScaledMaximumFlingVelocity();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /** Shows data (items are drawn with toString()); keeps the position if still in range. */
    public void setData(List data) {
        mData = data;
        mScroller.forceFinished(true);
        mUserScroll = false;
        setPosition(Math.min(mSelected, Math.max(0, data.size() - 1)));
        requestLayout();
    }

    /** Centres the item at position without reporting it to the listener. */
    public void setSelectedItemPosition(int position) {
        mScroller.forceFinished(true);
        mUserScroll = false;
        setPosition(Math.max(0, Math.min(position, mData.size() - 1)));
    }

    private void setPosition(int position) {
        mSelected = Math.max(0, position);
        mOffset = mSelected * mItemHeight;
        invalidate();
    }

    private int maxOffset() {
        return Math.max(0, mData.size() - 1) * mItemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object item : mData)
            textWidth = Math.max(textWidth, mPaint.measureText(String.valueOf(item)));
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight() + mItemHeight;
        int height = mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2f;
        int nearest = Math.round(mOffset / (float) mItemHeight);
        int range = getHeight() / mItemHeight / 2 + 1;
        for (int i = nearest - range; i <= nearest + range; i++) {
            if (i < 0 || i >= mData.size())
                continue;
            float y = centerY + i * mItemHeight - mOffset;
            float distance = Math.min(1f, Math.abs(y - centerY) / (getHeight() / 2f));
            mPaint.setColor(i == nearest ? Color.BLACK : Color.GRAY);
            mPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            canvas.drawText(String.valueOf(mData.get(i)), centerX, y + baseline, mPaint);
        }
        float half = mItemHeight / 2f;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, mLinePaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mData.isEmpty())
            return false;
        if (mTracker == null)
            mTracker = VelocityTracker.obtain();
        mTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null)
                    getParent().requestDisallowInterceptTouchEvent(true);
                mScroller.forceFinished(true);
                mUserScroll = true;
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset = clamp(mOffset - (int) (event.getY() - mLastY));
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTracker.computeCurrentVelocity(1000, mMaxFling);
                int velocity = (int) mTracker.getYVelocity();
                mTracker.recycle();
                mTracker = null;
                if (Math.abs(velocity) > mMinFling) {
                    mScroller.fling(0, mOffset, 0, -velocity, 0, 0, 0, maxOffset());
                    invalidate();
                } else {
                    settle();
                }
                return true;
        }
        return true;
    }

    private int clamp(int offset) {
        return Math.max(0, Math.min(offset, maxOffset()));
    }

    @Override
    public void computeScroll() {
        if (mScroller.isFinished())
            return;
        if (mScroller.computeScrollOffset()) {
            mOffset = clamp(mScroller.getCurrY());
            invalidate();
        }
        if (mScroller.isFinished())
            settle();
    }

    /** Snaps to the nearest item, or, once there, reports it if the user scrolled. */
    private void settle() {
        int target = clamp(Math.round(mOffset / (float) mItemHeight) * mItemHeight);
        if (target != mOffset) {
            mScroller.startScroll(0, mOffset, 0, target - mOffset, 150);
            invalidate();
            return;
        }
        mSelected = target / mItemHeight;
        invalidate();
        if (mUserScroll) {
            mUserScroll = false;
            if (mListener != null && mSelected < mData.size())
                mListener.onItemSelected(this, mData.get(mSelected), mSelected);
        }
    }
}
