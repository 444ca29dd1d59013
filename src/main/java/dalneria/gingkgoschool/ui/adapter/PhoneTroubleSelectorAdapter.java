/*
 * Lists chosen fault levels with their regular price, each row inside a SlidingMenu that reveals a
 * delete action. Only one row's menu stays open: the open callback closes the menu opened before
 * and records the new one in curSlidingMenu. A delete tap closes that menu and passes the row's
 * bean to the OnDelListener.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.TroubleBean;
import dalneria.gingkgoschool.ui.view.SlidingMenu;

public class PhoneTroubleSelectorAdapter extends CommonAdapter<TroubleBean> implements View.OnClickListener {

    /**
     * Menu opened most recently; set in the open callback and closed when a delete is tapped.
     */
    private SlidingMenu curSlidingMenu;
    OnDelListener mListener;

    public PhoneTroubleSelectorAdapter(Context context, List<TroubleBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, TroubleBean s) {
        holder.setText(R.id.tv_trouble_msg, s.getLevel());
        TextView tv_trouble_price = holder.getView(R.id.tv_trouble_price);
        String format = String.format(mContext.getResources().getString(R.string.moneyFormat), s.getUser_price());
        tv_trouble_price.setText(format);
        View tv_menu_del = holder.getView(R.id.tv_menu_del);
        tv_menu_del.setTag(s);
        tv_menu_del.setOnClickListener(this);
        SlidingMenu sliding_menu = holder.getView(R.id.sliding_menu);
        sliding_menu.setOnSlidingMenuOpen(new SlidingMenu.OnSlidingMenuOpen() {
            @Override
            public void open(SlidingMenu menu) {
                // Reopening the menu that is already open does not close it.
                if (curSlidingMenu != null & curSlidingMenu != menu) {
                    curSlidingMenu.closeMenu();
                }
                curSlidingMenu = menu;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The open menu is closed first, whatever the listener then does with the bean.
        curSlidingMenu.closeMenu();
        if (mListener != null) {
            mListener.del((TroubleBean) v.getTag());
        }
    }

    public void setOnDelListener(OnDelListener listener) {
        this.mListener = listener;
    }

    public interface OnDelListener {
        void del(TroubleBean bean);
    }
}
