/*
 * Custom toolbar container that inflates the toolbar layout into itself, binds its child views
 * with ButterKnife, and registers the inner Toolbar as the host activity's support action bar. The
 * left image and text act as one control: they call the listener's onLeftClick or, with no
 * listener, finish the activity. The right image and text call onRightClick only when a listener
 * is set. The chainable setters only record values in fields.
 */
package dalneria.gingkgoschool.ui.view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dalneria.gingkgoschool.R;

public class BaseToolbar extends LinearLayout {
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The host activity, used to install the action bar and to finish on a left click.
     */
    private AppCompatActivity mContext;
    private int mTitleBg; // 背景图
    private boolean mIsTitleShow; // 是否显示

    private String mTitle; // 标题
    private String mTitleLeft; // 左边标题
    private String mTitleRright; //右边标题
    private int mLeftImg;
    private int mRightImg;
    /**
     * When null, a left click finishes the activity and a right click does nothing.
     */
    OnToolbarClickListener mListener;

    public BaseToolbar(Context context) {
        this(context, null);
    }

    public BaseToolbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, and the cast means the view must be created with an
     * AppCompatActivity context, or construction fails.
     */
    public BaseToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = (AppCompatActivity) getContext();
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent and bound before addView, so the fields are
        // already set when the child is added.
        View view = View.inflate(mContext, R.layout.toolbar, null);
        ButterKnife.bind(this, view);

        addView(view);
    }


    /**
     * This and the following setters return this so calls can be chained; they only store the
     * value.
     */
    public BaseToolbar setmTitleBg(@DrawableRes int resId) {
        mTitleBg = resId;
        return this;
    }

    public BaseToolbar setmIsTitleShow(boolean isTitleShow) {
        this.mIsTitleShow = isTitleShow;
        return this;
    }

    public BaseToolbar setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public BaseToolbar setLeftTitle(String left) {
        this.mTitleLeft = left;
        return this;
    }

    public BaseToolbar setLeftImg(@DrawableRes int resId) {
        this.mLeftImg = resId;
        return this;
    }

    public BaseToolbar setRightImg(@DrawableRes int resId) {
        this.mRightImg = resId;
        return this;
    }

    public BaseToolbar setRightTitle(String title) {
        this.mTitleRright = title;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs on every measure pass, so the inner Toolbar is registered again as the activity's
        // support action bar each time the view is measured.
        mContext.setSupportActionBar(toolbar);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Binding happens only in the constructor, so once this nulls the fields they stay null if
        // the same instance is attached again.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.iv_left, R.id.tv_left, R.id.iv_right, R.id.tv_right})
    public void onViewClicked(View view) {
        // The left pair shares one branch and the right pair another.
        switch (view.getId()) {
            case R.id.iv_left:
            case R.id.tv_left:
                if (mListener != null) {
                    mListener.onLeftClick();
                } else {
                    mContext.finish();
                }
                break;
            case R.id.iv_right:
            case R.id.tv_right:
                if (mListener != null)
                    mListener.onRightClick();
                break;
        }
    }

    public void setOnToolbarClickListener(OnToolbarClickListener listener) {
        mListener = listener;
    }

    public interface OnToolbarClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
