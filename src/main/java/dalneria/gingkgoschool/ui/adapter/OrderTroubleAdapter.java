/*
 * Lists an order's faults, showing each fault's level and type and its price passed through the
 * moneyFormat string resource.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.OrderTroubleBean;

public class OrderTroubleAdapter extends CommonAdapter<OrderTroubleBean> {
    public OrderTroubleAdapter(Context context, List<OrderTroubleBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, OrderTroubleBean orderTroubleBean) {
        holder.setText(R.id.tv_trouble_msg, orderTroubleBean.getFault_level());
        holder.setText(R.id.tv_trouble_type, orderTroubleBean.getFault_type());
        // String.format fills the resource's placeholder with the price; the placeholder must
        // accept the type that getFault_price returns, or formatting throws.
        String moneyFormat = String.format(mContext.getResources().getString(R.string.moneyFormat), orderTroubleBean.getFault_price());
        holder.setText(R.id.tv_trouble_price, moneyFormat);
    }
}
