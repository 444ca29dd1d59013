/*
 * A custom toolbar view that inflates a layout holding a Toolbar, left and right icon/text slots
 * and a title. Its chainable setters each return this. The view casts its context to
 * AppCompatActivity, so it only works inside such an activity. On every measure it installs the
 * inner Toolbar as the activity's support action bar. On the first measure only, it grows the bar
 * by the status-bar height. click() routes taps on the side views to the registered listeners, and
 * with no listener a left tap finishes the activity.
 */
package com.oblaria.baselibrary.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblaria.baselibrary.R;
import com.oblaria.baselibrary.utils.AppUtils;

public class BaseToolbar extends LinearLayout {

    public BaseToolbar(Context context) {
        this(context, null);
    }

    public BaseToolbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private String TAG = "BaseToolbar";
    Toolbar toolbar;
    ImageView ivLeft;
    ImageView ivRight;
    /**
     * When set, this listener handles left taps and takes precedence over mRightListener for right
     * taps.
     */
    OnToolbarClickListener mListener;
    OnToolbarRightClickListener mRightListener;
    TextView tvLeft;
    TextView tvRight;
    TextView tvTitle;

    private boolean mIsTitleShow;
    private String mTitle;
    private String mTitleLeft;
    private String mTitleRight;
    private int mRightImg;
    private int mLeftImg;
    private int mTitleBg;

    private AppCompatActivity mContext;


    public BaseToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Any context that is not an AppCompatActivity makes this cast throw ClassCastException.
        mContext = (AppCompatActivity) getContext();
        initView();
    }

    private void initView() {

        // Inflated without a parent, so the root gets its layout params only once addView assigns
        // default ones.
        View inflate = View.inflate(mContext, R.layout.toolbar, null);
        addView(inflate);

        toolbar = (Toolbar) inflate.findViewById(R.id.base_toolbar);
        ivLeft = (ImageView) inflate.findViewById(R.id.iv_left);
        tvLeft = (TextView) inflate.findViewById(R.id.tv_left);
        tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
        ivRight = (ImageView) inflate.findViewById(R.id.iv_right);
        tvRight = (TextView) inflate.findViewById(R.id.tv_right);

        // Non-null only because addView above supplied default params; they are then overridden to
        // full width and content height.
        ViewGroup.LayoutParams params = inflate.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        inflate.setLayoutParams(params);

        // Blanks the Toolbar's built-in title so the only visible title text comes from tvTitle.
        toolbar.setTitle("");

    }

    /**
     * Starts false and is flipped once, so the status-bar padding is never added twice across
     * measure passes.
     */
    private boolean isFrist;

    public BaseToolbar setmTitleBg(int mTitleBg) {
        toolbar.setBackgroundResource(mTitleBg);
        return this;
    }

    public BaseToolbar setLeftGone(boolean isGone) {
        ivLeft.setVisibility(isGone ? GONE : VISIBLE);
        tvLeft.setVisibility(isGone ? GONE : VISIBLE);
        return this;
    }

    public BaseToolbar setRightGone(boolean isGone) {
        ivRight.setVisibility(isGone ? GONE : VISIBLE);
        tvRight.setVisibility(isGone ? GONE : VISIBLE);
        return this;
    }


    /**
     * The colour is resolved from a resource id whenever the title is shown, even for empty text.
     * An empty title keeps the previous text and colour. A hidden title skips the colour lookup
     * entirely.
     */
    public BaseToolbar setTitle(String title, boolean isTitleShow, int titleTextColor) {
        //判断是否显示title
        tvTitle.setVisibility(isTitleShow ? VISIBLE : GONE);
        if (isTitleShow) {
            int titleColor = mContext.getResources().getColor(titleTextColor);
            if (!TextUtils.isEmpty(title)) {
                //设置标题
                tvTitle.setText(title);
                //设置标题字体颜色
                tvTitle.setTextColor(titleColor);
            }
        }
        return this;
    }

    /**
     * The colour id is resolved before the text check, so it must be valid even when leftText is
     * empty. Non-empty text hides the icon and shows the text instead.
     */
    public BaseToolbar setLeftTitle(String leftText, int leftTextColor) {
        int leftColor = mContext.getResources().getColor(leftTextColor);
        if (!TextUtils.isEmpty(leftText)) {
            ivLeft.setVisibility(GONE);
            tvLeft.setVisibility(VISIBLE);
            //设置左边标题
            tvLeft.setText(leftText);
            //设置左边字体颜色
            tvLeft.setTextColor(leftColor);
        }
        return this;
    }

    /**
     * A resource id of 0 means no change; a valid id shows the icon without hiding any text
     * already visible.
     */
    public BaseToolbar setLeftImg(int leftImg) {
        if (leftImg != 0) {
            ivLeft.setVisibility(VISIBLE);
            //设置图片
            ivLeft.setImageResource(leftImg);
        }
        return this;
    }

    /**
     * Mirrors setLeftTitle for the right side, so non-empty text replaces the right icon.
     */
    public BaseToolbar setRightTitle(String rightTitle, int rightTextColor) {
        int rightColor = mContext.getResources().getColor(rightTextColor);
        if (!TextUtils.isEmpty(rightTitle)) {
            ivRight.setVisibility(GONE);
            tvRight.setVisibility(VISIBLE);
            //设置右边标题
            tvRight.setText(rightTitle);
            //设置右边字体颜色
            tvRight.setTextColor(rightColor);
        }
        return this;
    }

    public BaseToolbar setRightImg(int rightImg) {
        if (rightImg != 0) {
            ivRight.setVisibility(VISIBLE);
            //设置图片
            ivRight.setImageResource(rightImg);

        }
        return this;
    }

    /**
     * Installing the action bar happens on every measure pass, while showToolbar applies its
     * padding only on the first.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mContext.setSupportActionBar(toolbar);
        showToolbar();
    }

    /**
     * For a status bar of 72px and a layout height of 150, the height becomes 222 and the inner
     * Toolbar's top padding grows by 72. MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative, so
     * such heights stay unchanged while the padding still grows. The padding values are read from
     * this view but applied to the inner Toolbar.
     */
    public void showToolbar() {
        if (!isFrist) {
            isFrist = !isFrist;
            int paddingTop = getPaddingTop();// 获取原上边距
            int paddingBottom = getPaddingBottom();// 获取原下边距
            int paddingLeft = getPaddingLeft();// 获取原左边距
            int paddingRight = getPaddingRight();// 获取原右边距
            int statusBarHeight = AppUtils.getStatusBarHeight(mContext);// 获取状态栏高度
            ViewGroup.LayoutParams layoutParams = getLayoutParams();// 获取LayoutParams
            int height = layoutParams.height;// 获取原高度
            Log.e(TAG, "onMeasure: " + height);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 如果是4.4及以上
                if (height >= 0) height += statusBarHeight;// 增加高度
                paddingTop += statusBarHeight; // 增加上边距
            }
            layoutParams.height = height;// 重新设置高度
            toolbar.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.unbind(this);
    }

    /**
     * Values outside 0 to 255 are ignored. The background takes the integer alpha, and the title
     * takes it scaled to 0 to 1, so 128 gives about 0.502.
     */
    public void setTitleBgAlpha(int alpha) {
        if (alpha< 0||alpha>255){
            return;
        }
        Drawable background = toolbar.getBackground();
        if (background!=null)
        background.setAlpha(alpha);
        tvTitle.setAlpha(alpha/255f);
    }

    /**
     * OnToolbarClickListener extends the right-only interface, so a full listener also answers
     * right taps. A left tap with no full listener finishes the host activity, while a right tap
     * with no listener of either kind does nothing.
     */
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.iv_left || id == R.id.tv_left) {
            if (mListener != null) {
                mListener.onLeftClick();
            } else {
                mContext.finish();
            }
        } else if (id == R.id.iv_right || id == R.id.tv_right) {
            if (mListener != null) {
                mListener.onRightClick();
            } else if (mRightListener != null) {
                mRightListener.onRightClick();
            }
        }

    }

    public void setOnToolbarClickListener(OnToolbarClickListener listener) {
        mListener = listener;
    }

    public void setOnToolbarRightClickListener(OnToolbarRightClickListener listener) {
        mRightListener = listener;
    }

    public interface OnToolbarClickListener extends OnToolbarRightClickListener {
        void onLeftClick();
    }

    public interface OnToolbarRightClickListener {
        void onRightClick();
    }
}
