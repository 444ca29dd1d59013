/*
 * Small popup that inflates a layout holding one text view, shows the tag passed to the
 * constructor, and lets callers replace that text later through setText.
 */
package dalneria.gingkgoschool.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import dalneria.gingkgoschool.R;

public class CommonPopWindow extends PopupWindow {

    private View conentView;
    private final TextView tv;

    public CommonPopWindow(Activity context, String tag) {
        conentView = ((LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_move_file_pop, null);

        // The width and height below are raw pixel values, not density-scaled, and the window
        // neither takes focus nor closes on outside touches.
        setContentView(conentView);
        //设置宽度
        this.setWidth(490);
        //设置高度
        this.setHeight(120);
        //设置失去焦点
        this.setFocusable(false);
        setOutsideTouchable(false);
        //刷新状态
        this.update();
        //实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0000000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // tv is final and assigned once here, so setText always updates this same view.
        tv = conentView.findViewById(R.id.tv_tag);
        tv.setText(tag);
    }

    public void setText(String msg) {
        tv.setText(msg);
    }

}
