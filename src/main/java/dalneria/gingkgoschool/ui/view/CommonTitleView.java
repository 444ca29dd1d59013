/*
 * A title bar that inflates a shared layout with a title, a back button and a more button, and
 * adds it as its only child. The title text and whether it shows are read from the common_title
 * styled attributes at construction. Back calls the finish listener if one is set, and otherwise
 * finishes the host activity. More toggles one TroubleMorePopWindow, created on first use and
 * reused; onDismiss clears the shown flag so the next tap opens it again.
 */
package dalneria.gingkgoschool.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import dalneria.gingkgoschool.R;

public class CommonTitleView extends LinearLayout implements PopupWindow.OnDismissListener, TroubleMorePopWindow.OnPopItemClickListener, View.OnClickListener {
    private String mTitle;
    TextView tvTitle;
    private boolean mIsTitleShow;

    /**
     * Field initializers run after the superclass constructor, so getContext() already holds the
     * constructing context here; that context must be an Activity or this cast throws
     * ClassCastException.
     */
    private Activity mContext = (Activity) getContext();
    private View mBack;


    public CommonTitleView(Context context) {
        this(context, null);
    }

    public CommonTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Index 0 is read as the title and index 1 as its visibility, which defaults to shown when
        // unset; recycling happens before initView, which uses only the copied values.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.common_title);
        mTitle = ta.getString(0);
        mIsTitleShow = ta.getBoolean(1, true);
        ta.recycle();
        initView();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.layout_base_title, null);
        tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(mTitle);
        tvTitle.setVisibility(mIsTitleShow ? VISIBLE : GONE);
        mBack = view.findViewById(R.id.iv_back);
        mBack.setOnClickListener(this);
        view.findViewById(R.id.iv_more).setOnClickListener(this);
        addView(view);
    }

    public void setBackGong() {
        mBack.setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces the inflated layout's height to the x90 dimension on every measure, overriding
        // the layout's own height; relies on initView having added child 0.
        View childAt = getChildAt(0);
        childAt.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.x90);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (mListener != null) {
                    mListener.finish();
                } else {
                    mContext.finish();
                }
                break;

            case R.id.iv_more:
                // A tap while the popup is showing only dismisses it; onDismiss then resets the
                // flag.
                if (isTroubleMorePop) {
                    mRankPop.dismiss();
                    return;
                }
                isTroubleMorePop = true;
                if (mRankPop == null) {
                    mRankPop = new TroubleMorePopWindow(mContext);
                    mRankPop.setOnDismissListener(this);
                    mRankPop.setOnPopItemClickListener(this);
                }
                // Shown below this view, shifted right by the view's full width.
                mRankPop.showAsDropDown(this, getWidth(), 0);
                break;
        }
    }

    @Override
    public void onDismiss() {
        if (isTroubleMorePop) {
            isTroubleMorePop = false;
        }
    }

    @Override
    public void share() {

    }

    private TroubleMorePopWindow mRankPop;
    private boolean isTroubleMorePop;

    /**
     * The popup exists only after more has been tapped at least once.
     */
    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        mRankPop.onRequestPermissionsResult(requestCode, grantResults);
    }

    public interface OnFinishClickListener {
        void finish();
    }

    OnFinishClickListener mListener;

    public void setOnFinishClickListener(OnFinishClickListener listener) {
        mListener = listener;
    }
}
