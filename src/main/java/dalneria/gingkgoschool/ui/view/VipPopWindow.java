/*
 * A full-screen popup (screen width, screen height minus the status bar) with two tap targets.
 * rl_vip_btn starts PayforVipActivity from the host Activity and then dismisses the popup.
 * iv_cansal_btn only dismisses it.
 */
package dalneria.gingkgoschool.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.ui.activity.PayforVipActivity;
import dalneria.gingkgoschool.utils.AppUtils;

/**
 * 注册VIP弹框
 */
public class VipPopWindow extends PopupWindow implements View.OnClickListener {

    /**
     * This Activity sizes the popup and also starts PayforVipActivity.
     */
    private Activity mContext;
    private View conentView;

    public VipPopWindow(final Activity context) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 设置pop的View
        conentView = inflater.inflate(R.layout.layout_register_vip_pop, null);
        setContentView(conentView);
        // 设置弹窗的width、height
        setWidth(AppUtils.getWidth(mContext));
        setHeight(AppUtils.getHeight(mContext) - AppUtils.getStatusBarHeight(mContext));
        // Outside touches do not close the popup, so it closes only through its two buttons.
        setFocusable(false);
        setOutsideTouchable(false);
        this.update();
        ColorDrawable dw = new ColorDrawable(0x00);
        setBackgroundDrawable(dw);
        initView();
    }

    private void initView() {
        conentView.findViewById(R.id.iv_cansal_btn).setOnClickListener(this);
        conentView.findViewById(R.id.rl_vip_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_vip_btn:
                // The payment screen is started first, then the popup is dismissed.
                PayforVipActivity.start(mContext);
                dismiss();
                break;
            case R.id.iv_cansal_btn:
                dismiss();
                break;
        }
    }
}
