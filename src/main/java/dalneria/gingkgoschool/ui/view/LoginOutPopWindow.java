/*
 * Full-width logout confirmation popup, sized to the screen height less the status bar height.
 * Confirm passes the popup to OnLoginOutListener and does not dismiss it, so closing after confirm
 * is up to the listener; cancel just dismisses.
 */
package dalneria.gingkgoschool.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.utils.AppUtils;

/**
 * <p>文件描述：退出登录弹窗<p>
 */
public class LoginOutPopWindow extends PopupWindow implements View.OnClickListener{
    private View conentView;
    private Activity mContext;
    private OnLoginOutListener mListener;

    public LoginOutPopWindow(Activity context, OnLoginOutListener listener ) {
        mListener = listener;
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.layout_login_out_pop,
                null);
        this.setContentView(this.conentView);
        this.setWidth(AppUtils.getWidth(mContext));
        this.setHeight(AppUtils.getHeight(mContext) - AppUtils.getStatusBarHeight(mContext));

        // With focus and outside touch both off, the popup is closed or confirmed only through the
        // two buttons wired in initView.
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        this.update();

        ColorDrawable dw = new ColorDrawable(0x00);
        this.setBackgroundDrawable(dw);

        initView();
    }

    private void initView() {
        conentView.findViewById(R.id.tv_cancel_btn).setOnClickListener(this);
        conentView.findViewById(R.id.tv_confirm_btn).setOnClickListener(this);
    }

    public interface OnLoginOutListener {
        void loginout(LoginOutPopWindow popWindow);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_confirm_btn:
                // With no listener, confirm does nothing and the popup stays open.
                if (mListener!=null){
                    mListener.loginout(this);
                }
                break;

            case R.id.tv_cancel_btn:
                this.dismiss();
                break;
        }
    }
}
