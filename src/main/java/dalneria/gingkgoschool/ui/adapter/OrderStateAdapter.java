/*
 * Draws an order's status history as a timeline: each row shows a status title, time and
 * description, plus an OrderStateView whose state depends on where the row sits in the list.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.OrderStateBean;
import dalneria.gingkgoschool.ui.view.OrderStateView;

public class OrderStateAdapter extends CommonAdapter<OrderStateBean> {
    public OrderStateAdapter(Context context, List<OrderStateBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, OrderStateBean orderTroubleBean) {
        holder.setText(R.id.tv_order_state, orderTroubleBean.getStatus_title());
        holder.setText(R.id.tv_order_time, orderTroubleBean.getAdd_time());
        holder.setText(R.id.tv_order_msg, orderTroubleBean.getDesc());
        OrderStateView tv_icon = holder.getView(R.id.tv_icon);

        // A single entry is checked first, since it would otherwise count as the first row. With
        // three entries, positions 0, 1 and 2 get ONE, MID and LAST.
        if (mDatas.size() == 1) {
            tv_icon.setState(OrderStateView.OrderState.ONLY_ONE);
        } else if (holder.getPositon() == 0) {
            tv_icon.setState(OrderStateView.OrderState.ONE);
        } else if (holder.getPositon() == mDatas.size() - 1) {
            tv_icon.setState(OrderStateView.OrderState.LAST);
        } else {
            tv_icon.setState(OrderStateView.OrderState.MID);
        }
    }
}
