/*
 * Binds each shop order to a list row: the store name, item count, total price, a one-product
 * preview list and up to two action buttons whose labels come from the order status. Each bind
 * first writes the status-derived labels onto the bean through init, and the buttons then read
 * them back. onClick sends the tapped order to the listener, choosing the callback by button id
 * plus exact label text. Per-position preview adapters are cached in mAdapters and dropped by
 * changeType.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.GoodsProductBean;
import dalneria.gingkgoschool.bean.ShopOrderListBean;
import dalneria.gingkgoschool.ui.adapter.impl.ShopOrderListAdapterListener;

public class ShopOrderListAdapter extends CommonAdapter<ShopOrderListBean> implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Preview adapters keyed by row position, not by order; a recycled row at the same position
     * reuses its adapter and refreshes it through updata.
     */
    Map<Integer,ShopOrderDetailsAdapter> mAdapters;
    private ShopOrderListAdapterListener mListener;
    /**
     * When true, the first button of every row shows one detail label and cannot be clicked, and
     * the second button is hidden; taps on the product list still open details.
     */
    private boolean isAll;
    public ShopOrderListAdapter(Context context, List<ShopOrderListBean> datas, int layoutId,boolean isAll,ShopOrderListAdapterListener listener) {
        super(context, datas, layoutId);
        mAdapters = new HashMap<>();
        mListener = listener;
        this.isAll = isAll;
    }

    @Override
    public void convert(CommonViewHolder holder, ShopOrderListBean shopOrderListBean) {
        if (shopOrderListBean!=null){
            holder.setText(R.id.tv_title,shopOrderListBean.getStore_name());
            // Must run before the button texts are read below, because the labels are only stored
            // on the bean here; it also leaves getmSecond non-null for the trim that follows.
            init(shopOrderListBean);

            // The count is passed as text, so the format resource must use a string placeholder;
            // for example, a count of 3 is substituted as "3".
            String acount = String.format(mContext.getResources().getString(R.string.confirmOrderNumFormat),""+shopOrderListBean.getCount());
            holder.setText(R.id.tv_order_account,acount);
            holder.setText(R.id.tv_order_money,shopOrderListBean.getPrice());

            ListView mListView = holder.getView(R.id.list_goods);
            // The tag carries the whole order, so onItemClick can hand it to the listener
            // whichever product row is tapped.
            mListView.setTag(shopOrderListBean);
            mListView.setOnItemClickListener(this);
            TextView firstBtn = holder.getView(R.id.tv_cancel_btn);
            firstBtn.setTag(shopOrderListBean);
            firstBtn.setOnClickListener(this);
            firstBtn.setText(shopOrderListBean.getmFrist());
            TextView secondBtn = holder.getView(R.id.tv_confirm_btn);
            secondBtn.setTag(shopOrderListBean);
            secondBtn.setOnClickListener(this);
            if (!TextUtils.isEmpty(shopOrderListBean.getmSecond().trim())){
                secondBtn.setText(shopOrderListBean.getmSecond());
                secondBtn.setVisibility(View.VISIBLE);
            }else {
                secondBtn.setVisibility(View.GONE);
            }
            controlData(shopOrderListBean,holder,mListView);
            if (isAll){
                firstBtn.setText("查看详情");
                secondBtn.setVisibility(View.GONE);
            }
            // Has to come after setOnClickListener, which makes the view clickable again; with
            // isAll the first button then ignores taps.
            firstBtn.setClickable(isAll?false:true);
        }
    }

    public void changeType(boolean isAll){
        this.isAll = isAll;
        // Clearing forces every row to build a fresh preview adapter instead of reusing one made
        // before the switch.
        mAdapters.clear();
    }
    /**
     * Puts only the first product into the row's list: an order with three products yields a
     * one-item list, while the full list is also passed to the details adapter. A null products
     * list leaves the ListView's current adapter unchanged.
     */
    public void controlData(ShopOrderListBean shopOrderListBean,CommonViewHolder holder,ListView mListView){
        List<GoodsProductBean> products = shopOrderListBean.getProducts();
        List<GoodsProductBean> data = new ArrayList<>();
        if (products!=null){
            if (products.size()>0){
                data.add(products.get(0));
            }
            ShopOrderDetailsAdapter mAdapter = mAdapters.get(holder.getPositon());
            if (holder.getPositon() ==0){
                Log.e("postion", "controlData: ");
            }
            if (mAdapter==null){
                mAdapter = new ShopOrderDetailsAdapter(mContext,data,R.layout.layout_shop_order_item_product,shopOrderListBean.getmStateText(),products);
                mAdapters.put(holder.getPositon(),mAdapter);
            }else {
                mAdapter.updata(data,shopOrderListBean.getmStateText(),products);
            }
            mListView.setAdapter(mAdapter);
        }

    }
    /**
     * Maps each status code to the state text and the two button labels. An unknown code leaves
     * all three empty, which hides the second button, and a null status throws from the string
     * switch.
     */
    private void init(ShopOrderListBean shopOrderListBean) {
        String mFrist="";
        String mSecond = "";
        String mStateText = "";
        switch (shopOrderListBean.getS_order_status()){
            case "1":
                mStateText = "已下单";
                mFrist = "取消订单";
                mSecond = "支付";
                break;
            case "2":
                mStateText = "已支付";
                mFrist = "订单详情";
                break;
            case "3":
                mStateText = "配送中";
                mFrist = "查看物流";
                mSecond = "确认收货";
                break;
            case "4":
                mStateText = "已收货";
                mFrist = "订单详情";
                mSecond = "去评价";
                break;
            case "10":
                mStateText = "已取消";
                mFrist = "订单详情";
                break;
        }
        shopOrderListBean.setmFrist(mFrist);
        shopOrderListBean.setmSecond(mSecond);
        shopOrderListBean.setmStateText(mStateText);
    }

    @Override
    public void onClick(View v) {
        if (mListener!=null){
            // The action depends on the visible label matching the strings set in init exactly, so
            // a label changed there must be changed here as well.
            String text = ((TextView) v).getText().toString().trim();
            ShopOrderListBean shopOrderListBean = (ShopOrderListBean) v.getTag();
            switch (v.getId()){
                case R.id.tv_confirm_btn:
                    if (text.equals("支付")){
                        mListener.payfor(shopOrderListBean);
                    }
                    if (text.equals("确认收货")){
                        mListener.confire(shopOrderListBean);
                    }
                    if (text.equals("去评价")){
                        mListener.evaluate(shopOrderListBean);
                    }
                    break;
                case R.id.tv_cancel_btn:
                    if (text.equals("取消订单")){
                        mListener.canselOrder(shopOrderListBean);
                    }
                    if (text.equals("订单详情")){
                        mListener.orderDetails(shopOrderListBean);
                    }
                    if (text.equals("查看物流")){
                        mListener.checkLogistics(shopOrderListBean);
                    }
                    break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mListener!=null)
            mListener.orderDetails((ShopOrderListBean) parent.getTag());

    }
}
