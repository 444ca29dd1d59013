/*
 * Draws five star outlines in a row, each first in the off colour and then, clipped to its filled
 * fraction, in the on colour, with the fraction taken from mStarMark. A touch turns the finger's x
 * into a mark, passes it through setStarMark for clamping and rounding, and calls the listener
 * only if the stored mark changed.
 */
package dalneria.gingkgoschool.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A five-star rating bar. Touching or sliding sets the mark from the finger position (whole
 * stars with setIntegerMark(true)) and reports it; setNoTouch(true) makes it display-only.
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = 0xFFFFA000;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    /**
     * Star width and height in pixels, 20dp; mSpacing is the 5dp gap between stars.
     */
    private final int mStarSize;
    private final int mSpacing;
    /**
     * Current mark, kept between 0 and 5 by setStarMark.
     */
    private float mStarMark;
    private boolean mIntegerMark;
    private boolean mNoTouch;
    private OnStarChangeListener mListener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mStarSize = (int) (20 * density);
        mSpacing = (int) (5 * density);
    }

    public void setIntegerMark(boolean integerMark) {
        // Only later setStarMark calls are rounded; the stored mark is not changed here.
        mIntegerMark = integerMark;
    }

    public void setNoTouch(boolean noTouch) {
        mNoTouch = noTouch;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        mListener = listener;
    }

    /**
     * Clamped to 0..5; rounded up to a whole star in integer mode.
     */
    public void setStarMark(float mark) {
        float m = Math.max(0, Math.min(STAR_COUNT, mark));
        // Math.ceil rounds any part of a star up, so 2.1 becomes 3.
        mStarMark = mIntegerMark ? (float) Math.ceil(m) : m;
        invalidate();
    }

    public float getStarMark() {
        return mStarMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2, stars are 40 px with 10 px gaps, giving 5 × 40 + 4 × 10 = 240 px plus
        // padding.
        int w = STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mSpacing + getPaddingLeft() + getPaddingRight();
        int h = mStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mSpacing);
            float top = getPaddingTop();
            buildStar(left, top);
            mPaint.setColor(COLOR_OFF);
            canvas.drawPath(mStar, mPaint);
            // Share of star i covered by the mark: for 2.5, star 2 gets 0.5 and stars 3 and 4 get
            // nothing.
            float fill = Math.max(0, Math.min(1, mStarMark - i));
            if (fill > 0) {
                // A partly reached star is filled from its left side.
                canvas.save();
                canvas.clipRect(left, top, left + mStarSize * fill, top + mStarSize);
                mPaint.setColor(COLOR_ON);
                canvas.drawPath(mStar, mPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top) {
        mStar.reset();
        float r = mStarSize / 2f;
        float cx = left + r, cy = top + r;
        float inner = r * 0.4f;
        // Ten corners alternate between the outer radius and an inner one at 0.4 of it, 36 degrees
        // apart, starting straight up from the centre.
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float rad = p % 2 == 0 ? r : inner;
            float x = (float) (cx + rad * Math.cos(angle));
            float y = (float) (cy + rad * Math.sin(angle));
            if (p == 0) mStar.moveTo(x, y);
            else mStar.lineTo(x, y);
        }
        mStar.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mNoTouch) {
            // Returning false lets the touch go to the parents and this view gets no more of the
            // gesture.
            return false;
        }
        float x = event.getX() - getPaddingLeft();
        float step = mStarSize + mSpacing;
        int whole = (int) (x / step);
        // With 40 px stars and 50 px steps, x 120 gives whole 2 and 20 / 40 = 0.5, so 2.5; x 145
        // falls in the gap and clamps to 3. A touch past the last star is clamped to 5 by
        // setStarMark.
        float mark = whole + Math.min(1, Math.max(0, (x - whole * step) / mStarSize));
        float old = mStarMark;
        setStarMark(mark);
        // Compared after rounding, so sliding within one star in integer mode reports once.
        if (mListener != null && mStarMark != old) {
            mListener.onStarChange(this, mStarMark);
        }
        return true;
    }

    public interface OnStarChangeListener {
        void onStarChange(View view, float mark);
    }
}
