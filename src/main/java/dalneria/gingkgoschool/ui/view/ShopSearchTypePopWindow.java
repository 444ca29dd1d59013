/*
 * A small dropdown offering two search types. Tapping one reports "article" or "product" to the
 * registered listener and closes the popup. The constructor inflates the layout, takes its size
 * from dimension resources, and makes the popup focusable and closable by an outside touch. If no
 * listener is registered, a tap neither reports anything nor closes the popup.
 */
package dalneria.gingkgoschool.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import dalneria.gingkgoschool.R;

public class ShopSearchTypePopWindow extends PopupWindow implements View.OnClickListener {
    private View conentView;
    OnPopItemClickListener mListener;
    private Activity context;

    public ShopSearchTypePopWindow(Activity context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.layout_pop_shop_search_type, null);
        setContentView(conentView);
        setWidth((int) context.getResources().getDimension(R.dimen.x170));
        setHeight((int) context.getResources().getDimension(R.dimen.x155));
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // The background is the fully transparent color 0, so only the inflated layout's own
        // drawing shows.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        initView();
    }

    private void initView() {
        conentView.findViewById(R.id.tv_pop_article).setOnClickListener(this);
        conentView.findViewById(R.id.tv_pop_product).setOnClickListener(this);
    }

    /**
     * ButterKnife.unbind runs when a dismiss listener is set, not when the popup is dismissed.
     */
    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // The dismiss call sits inside this check, so the popup stays open while no listener is
        // set.
        if (mListener != null) {
            switch (v.getId()) {
                case R.id.tv_pop_article:
                    mListener.click("article");
                    break;
                case R.id.tv_pop_product:
                    mListener.click("product");
                    break;
            }
            dismiss();
        }
    }

    public void setOnPopItemClickListener(OnPopItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The callback receives one of the two fixed strings "article" or "product".
     */
    public interface OnPopItemClickListener {
        void click(String type);
    }

}
