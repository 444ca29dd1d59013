/*
 * A full-screen notice popup (screen width, screen height minus the status bar) with a single
 * cancel view. Cancel calls OnFinishListener.finish when a listener is set. Otherwise it simply
 * dismisses the popup.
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

public class UnderdevelopmentPopWindow extends PopupWindow implements View.OnClickListener {

    private Activity mContext;
    private View conentView;
    /**
     * When this listener is set, the popup does not dismiss itself on cancel, and closing it is
     * left to finish().
     */
    OnFinishListener mListener;

    public UnderdevelopmentPopWindow(final Activity context) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 设置pop的View
        conentView = inflater.inflate(R.layout.layout_underdevelopment_pop, null);
        setContentView(conentView);
        // 设置弹窗的width、height
        setWidth(AppUtils.getWidth(mContext));
        setHeight(AppUtils.getHeight(mContext) - AppUtils.getStatusBarHeight(mContext));
        // Outside touches do not close the popup, so the cancel view is the exit this class
        // provides.
        setFocusable(false);
        setOutsideTouchable(false);
        this.update();
        ColorDrawable dw = new ColorDrawable(0x00);
        setBackgroundDrawable(dw);
        initView();
    }

    private void initView() {
        conentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // A listener replaces the dismiss instead of adding to it.
                if (null != mListener){
                    mListener.finish();
                }else {
                    dismiss();
                }
                break;
        }
    }

    /**
     * Called in place of dismiss when the cancel view is tapped.
     */
    public interface OnFinishListener {
        void finish();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        mListener = listener;
    }
}
