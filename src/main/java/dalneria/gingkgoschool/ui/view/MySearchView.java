/*
 * Builds one clickable TextView label per word and lays the labels out as a flowing, wrapping
 * group. addTextView creates the children, onMeasure works out the rows to size the group, and
 * onLayout repeats the same wrapping to place each child, so both methods must keep the same break
 * rule. A tap calls the listener with that label's word.
 */
package dalneria.gingkgoschool.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import dalneria.gingkgoschool.R;

/**
 * Shows one clickable label per keyword, flowing left to right and wrapping into new rows, and
 * reports the tapped keyword.
 */
public class MySearchView extends ViewGroup {
    /**
     * Gap in pixels between labels, used both across a row and between rows; 10dp is 20 px at
     * density 2.
     */
    private final int mSpace;
    private OnViewClickListener mListener;

    public MySearchView(Context context) {
        this(context, null);
    }

    public MySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpace = dp(10);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Replaces the labels with one per word, in list order.
     */
    public void addTextView(List<String> words) {
        // Clearing first makes each call replace the labels rather than add to them.
        removeAllViews();
        for (final String word : words) {
            TextView tv = new TextView(getContext());
            tv.setText(word);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(getResources().getColor(R.color.nomal_text));
            tv.setBackgroundResource(R.drawable.shape_ccc_stroke);
            tv.setPadding(dp(12), dp(5), dp(12), dp(5));
            // The listener is read when the click happens, so one set after the labels are built
            // still gets clicks; each label keeps its own word.
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.viewClick(word);
                    }
                }
            });
            addView(tv);
        }
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, rowHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A label breaks to a new row only if the row already holds one, so a label wider than
            // the row sits alone on its row. Example: maxWidth 300, gap 20, widths 120, 120, 120
            // give x 140 then 280, and the third would end at 400, so it wraps.
            if (x > 0 && x + w > maxWidth) {
                height += rowHeight + mSpace;
                x = 0;
                rowHeight = 0;
            }
            x += w + mSpace;
            // x carries a trailing gap after each label, so that gap is taken off for the row's
            // real width.
            widest = Math.max(widest, x - mSpace);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Height is the sum of row heights with one gap between rows, plus vertical padding.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? widest + getPaddingLeft() + getPaddingRight() : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same break rule as onMeasure, but counted from the left padding against the right
            // padding edge.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + mSpace;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpace;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    public interface OnViewClickListener {
        void viewClick(String key);
    }
}
