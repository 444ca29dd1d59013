/*
 * Draws one step marker of a vertical order-progress timeline, centered horizontally in the view.
 * The OrderState picks the shape: a lone dot, a dot with a line running down, a dot on a line
 * through the full height, or a line from the top that ends in the finished-state bitmap.
 * onMeasure caches the sizes that onDraw uses, and setState triggers a redraw.
 */
package dalneria.gingkgoschool.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import dalneria.gingkgoschool.R;

/**
 * <p>文件描述：订单流程状态View<p>
 */
public class OrderStateView extends View {
    /**
     * Dot radius in raw pixels, not scaled for screen density.
     */
    private final int RADIO = 10;
    /**
     * Line width in pixels; drawLine uses it regardless of the FILL style, which affects only the
     * circle.
     */
    private final int WIDTHSILD = 3;
    private Paint mPaint;
    private String TAG = "OrderStateView";

    public enum OrderState{
        ONLY_ONE, ONE, MID, LAST
    }

    /**
     * Until setState is called, only the dot is drawn.
     */
    OrderState mState = OrderState.ONLY_ONE;
    private int measuredWidth;
    private int measuredHeight;
    private Bitmap mBitmap;

    public OrderStateView(Context context) {
        super(context);
        mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_order_state_over);
        setPaint();
    }

    public OrderStateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_order_state_over);
        setPaint();
    }

    private void setPaint() {
        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(R.color.x30abfc));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(WIDTHSILD);

        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached for onDraw; both are 0 before the first measure.
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }

    public void setState(OrderState mState) {

        this.mState = mState;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(getResources().getColor(R.color.transparent));
        Log.e(TAG, "measuredWidth:" + measuredWidth + "======measuredHeight:" + measuredHeight);
        /*画圆圈，画线*/
        switch (mState){
            case ONLY_ONE:
                // Integer division: a 41-pixel width gives a center x of 20.
                canvas.drawCircle(measuredWidth /2, measuredHeight / 2, RADIO, mPaint);
                break;

            case ONE:
                canvas.drawCircle(measuredWidth /2, measuredHeight / 2, RADIO, mPaint);
                // ONE is the first step: the line runs from the dot's center to the bottom edge,
                // joining the next row below.
                canvas.drawLine(measuredWidth / 2,measuredHeight/ 2, measuredWidth /2 ,measuredHeight,  mPaint);
                break;

            case MID:
                canvas.drawCircle(measuredWidth /2, measuredHeight / 2, RADIO, mPaint);
                canvas.drawLine(measuredWidth / 2,0, measuredWidth /2 ,measuredHeight,  mPaint);
                break;

            case LAST:
                // In LAST, the line ends at the vertical center and the bitmap's top edge sits
                // there, centered horizontally; for example, a width of 60 and a bitmap 24 wide
                // put its left edge at 30 - 12 = 18.
                canvas.drawLine(measuredWidth / 2,0, measuredWidth /2 ,measuredHeight / 2,  mPaint);
                canvas.drawBitmap(mBitmap, measuredWidth / 2 - mBitmap.getWidth()/2, measuredHeight / 2,  mPaint);
                break;
        }
    }
}
