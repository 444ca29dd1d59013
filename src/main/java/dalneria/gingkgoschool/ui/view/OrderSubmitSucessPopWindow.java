/*
 * Order-submitted popup with two actions, back to the main screen and open order details, each
 * reported to OnOrderSubmitListener along with the popup itself. Neither button dismisses it here,
 * so closing is left to the listener. It is sized like the logout popup: full width, and screen
 * height less the status bar height.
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
 * <p>文件描述：订单提交成功回调<p>
 */
public class OrderSubmitSucessPopWindow extends PopupWindow implements View.OnClickListener{
    private View conentView;
    private Activity mContext;
    private OnOrderSubmitListener mListener;

    public OrderSubmitSucessPopWindow(Activity context, OnOrderSubmitListener listener ) {
        mListener = listener;
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.layout_order_submit_sucess_pop, null);
        this.setContentView(this.conentView);
        this.setWidth(AppUtils.getWidth(mContext));
        this.setHeight(AppUtils.getHeight(mContext) - AppUtils.getStatusBarHeight(mContext));

        // With focus and outside touch off, only the two buttons respond.
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        this.update();

        ColorDrawable dw = new ColorDrawable(0x00);
        this.setBackgroundDrawable(dw);
        initView();
    }

    private void initView() {
        conentView.findViewById(R.id.tv_main_btn).setOnClickListener(this);
        conentView.findViewById(R.id.tv_order_btn).setOnClickListener(this);

    }

    /**
     * Both callbacks receive the popup, so the caller can dismiss it.
     */
    public interface OnOrderSubmitListener {
        //返回首页
        void onMain(OrderSubmitSucessPopWindow popWindow);
        //订单详情
        void onOrderDetial(OrderSubmitSucessPopWindow popWindow);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_main_btn:
                // With no listener set, both buttons do nothing and the popup stays open.
                if (mListener!=null){
                    mListener.onMain(this);
                }
                break;

            case R.id.tv_order_btn:
                if (mListener!=null){
                    mListener.onOrderDetial(this);
                }
                break;
        }
    }
}
