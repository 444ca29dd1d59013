/*
 * Full-screen service-evaluation popup with no callbacks: the close button and the root layout
 * both route to onClick, which dismisses it.
 */
package dalneria.gingkgoschool.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.utils.AppUtils;

/**
 * <p>文件描述：服务评价Pop弹窗<p>
 */
public class MaintainEvaluatePopWindow extends PopupWindow implements View.OnClickListener {

    private View conentView;
    private final ImageView iv;

    public MaintainEvaluatePopWindow(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.layout_maintain_evaluate_pop,
                null);
        this.setContentView(this.conentView);
        this.setWidth(AppUtils.getWidth(context));
        // Unlike the logout popup, the height is the full screen height, with no status bar
        // deduction.
        this.setHeight(AppUtils.getHeight(context));

        this.setFocusable(false);
        this.setOutsideTouchable(false);
        this.update();

        ColorDrawable dw = new ColorDrawable(0x00);
        this.setBackgroundDrawable(dw);

        iv = ((ImageView) conentView.findViewById(R.id.iv_close_btn));
        iv.setOnClickListener(this);

         // Registering the root layout too means a tap on the background closes the popup, not
         // just the close button.
         View rlRoot = conentView.findViewById(R.id.rl_root);
        rlRoot.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every registered view dismisses, so no id check is needed.
        this.dismiss();
    }
}
