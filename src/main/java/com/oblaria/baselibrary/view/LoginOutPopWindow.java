/*
 * A confirmation popup sized to the screen width and to the screen height minus the status bar,
 * with a transparent background and no focus. Cancel dismisses it directly. Confirm passes the
 * window to OnLoginOutListener and leaves dismissing to that listener.
 */
package com.oblaria.baselibrary.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.oblaria.baselibrary.R;
import com.oblaria.baselibrary.utils.AppUtils;

public class LoginOutPopWindow extends PopupWindow implements View.OnClickListener {

    private OnLoginOutListener mListener;
    private Activity mContext;
    private View conentView;

    /**
     * mContext is kept for the screen-size lookups below; the listener may be null, and then
     * confirm does nothing.
     */
    public LoginOutPopWindow(final Activity context, OnLoginOutListener listener) {
        mListener = listener;
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.layout_login_out_pop, null);
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(AppUtils.getWidth(mContext));
        // 设置弹出窗体的高
        this.setHeight(AppUtils.getHeight(mContext) - AppUtils.getStatusBarHeight(mContext));
        // 设置弹出窗体不获取焦点，外部不可点击
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        this.update();
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        initView();
    }

    /**
     * Only the two buttons get click handling; taps elsewhere in the layout are not routed to
     * onClick.
     */
    private void initView() {
        conentView.findViewById(R.id.tv_cancel_btn).setOnClickListener(this);
        conentView.findViewById(R.id.tv_confirm_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel_btn) {
            dismiss();
        } else if (id == R.id.tv_confirm_btn) {
            // The window itself is handed over so the listener can dismiss it once logout handling
            // is done.
            if (mListener!=null){
                mListener.loginout(this);
            }
        }

    }

    public interface OnLoginOutListener{
        void loginout(LoginOutPopWindow window);
    }

}
