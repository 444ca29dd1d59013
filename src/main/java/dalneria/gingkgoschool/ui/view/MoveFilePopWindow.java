/*
 * Small popup that shows one line of text, taken from the tag at construction and replaceable
 * later through setText. It takes no focus and ignores taps outside it, so the screen underneath
 * keeps handling input while it is shown.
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

public class MoveFilePopWindow extends PopupWindow {
    private View conentView;
    private final TextView tv;

    public MoveFilePopWindow(final Activity context, String tag) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.layout_move_file_pop, null);
        setContentView(conentView);
        // PopupWindow sizes are in pixels, so this fixed size does not scale with screen density.
        setWidth(490);
        setHeight(120);
        setFocusable(false);
        this.setOutsideTouchable(false);
        this.update();

        ColorDrawable dw = new ColorDrawable(0000000000);
        this.setBackgroundDrawable(dw);

        tv = conentView.findViewById(R.id.tv_tag);
        tv.setText(tag);
    }

    public void setText(String msg) {
        tv.setText(msg);
    }
}
