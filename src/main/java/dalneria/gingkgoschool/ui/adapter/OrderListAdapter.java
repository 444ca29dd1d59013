/*
 * Fills each order row from an OrdelListBean: repair type, status text and color, a status icon
 * picked by the status title, service time, the formatted order number and an action button styled
 * by its title. The action button and the row root both carry the bean as their view tag and share
 * this adapter as click listener. onClick reads the bean back from the tag and forwards it to the
 * OnViewClickListener set through setOnViewClickListener. With no listener set, clicks are
 * ignored.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.OrdelListBean;

public class OrderListAdapter extends CommonAdapter<OrdelListBean> implements View.OnClickListener {
    /**
     * Receiver for row and button clicks; stays null until setOnViewClickListener is called.
     */
    OnViewClickListener mListener;

    public OrderListAdapter(Context context, List<OrdelListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final CommonViewHolder holder, OrdelListBean ordelListBean) {
        TextView tv_order_address_type = holder.getView(R.id.tv_order_address_type);
        tv_order_address_type.setText(ordelListBean.getRepair_type_title());
        TextView tv_order_state = holder.getView(R.id.tv_order_state);
        tv_order_state.setText(ordelListBean.getStatus_title());
        // Color.parseColor throws IllegalArgumentException when the status color string is not in
        // a form it accepts, such as #RRGGBB or #AARRGGBB.
        tv_order_state.setTextColor(Color.parseColor(ordelListBean.getStatus_color()));

        // Icon shown above the status text. A title that matches none of the cases leaves id at 0,
        // which sets no top drawable. The completed and cancelled titles share one icon.
        int id = 0;
        switch (ordelListBean.getStatus_title()){
            case "进行中":
                id = R.mipmap.ic_order_item_underway;
                break;
            case "已完成":
                id = R.mipmap.ic_order_item_completed;
                break;
            case "待付款":
                id = R.mipmap.ic_order_item_payfor;
                break;
            case "待确认":
                id = R.mipmap.ic_order_item_confrim;
                break;
            case "已取消":
                id = R.mipmap.ic_order_item_completed;
                break;
        }
        tv_order_state.setCompoundDrawablesWithIntrinsicBounds(0,id,0,0);
        TextView tv_order_time = holder.getView(R.id.tv_order_time);
        tv_order_time.setText(ordelListBean.getService_time());
        TextView tv_order_id = holder.getView(R.id.tv_order_id);
        String orderIdFormat = String.format(mContext.getResources().getString(R.string.orderIdFormat), ordelListBean.getOrder_sn());
        tv_order_id.setText(orderIdFormat);
        TextView tv_order_details = holder.getView(R.id.tv_order_details);
        tv_order_details.setText(ordelListBean.getButton_title());
        // Only this one fixed button title gets the blue outline and the app color; every other
        // title gets the grey outline.
        if(ordelListBean.getButton_title().equals("去评价")){
            tv_order_details.setBackgroundResource(R.drawable.shape_x8_bule_stroke);
            tv_order_details.setTextColor(mContext.getResources().getColor(R.color.app_style));
        }else{
            tv_order_details.setBackgroundResource(R.drawable.shape_eee_stroke);
            tv_order_details.setTextColor(mContext.getResources().getColor(R.color.nomal_hite_text));
        }
        tv_order_details.setOnClickListener(this);
        // The bean is kept as the tag of both clickable views so the shared onClick can tell which
        // order was tapped.
        tv_order_details.setTag(ordelListBean);
        View ll_root = holder.getView(R.id.ll_root);
        ll_root.setTag(ordelListBean);
        ll_root.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        OrdelListBean tag = (OrdelListBean) v.getTag();
        // The view id picks the action: the button hands over the whole bean, and the row root
        // passes only its order id.
        switch (v.getId()){
            case R.id.tv_order_details:
                if(mListener != null){
                    mListener.orderDeal(tag);
                }
                break;
            case R.id.ll_root:
                if(mListener != null){
                    mListener.itemClick(tag.getOid());
                }
                break;
        }
    }

    public void setOnViewClickListener(OnViewClickListener listener){
        mListener = listener;
    }

    public interface OnViewClickListener{
        void orderDeal(OrdelListBean ordelListBean);

        void itemClick(String oid);
    }
}
