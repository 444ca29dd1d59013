/*
 * A popup of fixed 490 by 120 pixels with a transparent background that does not take focus. It
 * shows one text line set at construction and replaceable later.
 */
package com.oblaria.baselibrary.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.oblaria.baselibrary.R;

public class CommonPopWindow extends PopupWindow {

    private final TextView tv;
    private View conentView;

    public CommonPopWindow(final Activity context, String tag) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.layout_move_file_pop, null);
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(490);
        // 设置弹出窗体的高
        this.setHeight(120);
        // 设置弹出窗体不获取焦点，外部不可点击
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        this.update();
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);


        // tv is final, so setText always targets the view found here.
        tv = (TextView) conentView.findViewById(R.id.tv_tag);
        tv.setText(tag);
    }

    public void setText(String msg){
        tv.setText(msg);
    }

}
