/*
 * Pager adapter that shows one shop order per card page, with the same count, price, one-product
 * preview and status-driven buttons as the list rows. It also keeps the CardView of each live page
 * so callers can adjust elevation. instantiateItem inflates a page, binds it and records its card,
 * and destroyItem clears that slot. Binding passes values through shared fields: bind sets mState,
 * init turns it into mFrist, mSecond and mStateText, and controlData reads mListView, so these
 * steps must run in that order for one page at a time.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class ShopOrderListPageAdapter extends PagerAdapter implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Multiplier from the base card elevation to the maximum card elevation; a base of 4 gives 32.
     */
    public static int MAX_ELEVATION_FACTOR = 8;
    private List<ShopOrderListBean> mData;
    private Context mContext;
    private List<CardView> mViews;
    /**
     * Stays 0 until a page with a CardView is instantiated, then holds that card's elevation.
     */
    private float mBaseElevation;
    String mFrist="";
    String mSecond = "";
    private String mState;
    private String mStateText;
    Map<Integer, ShopOrderDetailsAdapter> mAdapters = new HashMap<>();
    private ListView mListView;
    private ShopOrderListAdapterListener mListener;

    /**
     * One null slot per order is created so set(position) works later. Pages added to data
     * afterwards get their slot when they are first instantiated.
     */
    public ShopOrderListPageAdapter(Context context, List<ShopOrderListBean> data, ShopOrderListAdapterListener listener) {
        mData = data;
        mContext = context;
        mListener = listener;
        mViews = new ArrayList<>();

        for (ShopOrderListBean bean : data) {
            mViews.add(null);
        }
    }

    @Override
    public int getCount() {
        // Equal to mData.size(); the list is read live, so callers must call notifyDataSetChanged
        // after changing it.
        return mData.size() > 0 ? mData.size() : 0;
    }

    @Override
    public void notifyDataSetChanged() {
        // Dropping the cached preview adapters makes the next bind of each position build a new
        // one from the current products.
        mAdapters.clear();
        super.notifyDataSetChanged();
    }

    public float getBaseElevation() {
        return mBaseElevation;
    }

    public CardView getCardViewAt(int position) {
        // Null for pages not yet instantiated or already destroyed; a position past the slots
        // created so far throws.
        return mViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_shop_order_page, container, false);
        container.addView(view);
        bind(mData.get(position), view, position);
        CardView cardView = view.findViewById(R.id.cardview);

        // Only the first card found sets the base, so later pages use that value even if their own
        // elevation differs.
        if (mBaseElevation == 0.0f && cardView != null) {
            mBaseElevation = cardView.getCardElevation();
        }

        if (cardView != null) {
            cardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);
        }

        // Grows the slot list for positions added after construction, so the set below does not
        // throw.
        while (mViews.size() <= position) {
            mViews.add(null);
        }
        mViews.set(position, cardView);
        // The page view itself is the key object, which matches the identity check in
        // isViewFromObject.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clears the slot so getCardViewAt stops returning a card that has been detached.
        mViews.set(position, null);
    }


    private void bind(ShopOrderListBean bean, View view, int pos) {
        if (bean != null) {
            mState = bean.getS_order_status();

            init();

            String acount = String.format(mContext.getResources().getString(R.string.confirmOrderNumFormat), "" + bean.getCount());
            ((TextView)view.findViewById(R.id.tv_order_account)).setText(acount);
            ((TextView)view.findViewById(R.id.tv_order_money)).setText(bean.getPrice());

            mListView = view.findViewById(R.id.list_goods);
            mListView.setTag(bean);
            mListView.setOnItemClickListener(this);
            TextView firstBtn = view.findViewById(R.id.tv_cancel_btn);
            firstBtn.setTag(bean);
            firstBtn.setOnClickListener(this);
            firstBtn.setText(mFrist);
            TextView secondBtn = view.findViewById(R.id.tv_confirm_btn);
            secondBtn.setTag(bean);
            secondBtn.setOnClickListener(this);
            if (!TextUtils.isEmpty(mSecond.trim())) {
                secondBtn.setText(mSecond);
                secondBtn.setVisibility(View.VISIBLE);
            } else {
                secondBtn.setVisibility(View.GONE);
            }
            controlData(bean,pos);
        }
    }

    private void init() {
        mFrist="";
        // Only the button labels are reset; an unknown status keeps the mStateText of the page
        // bound before it.
        mSecond = "";
        switch (mState){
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
                // Unlike the list adapter, status 4 sets no second label here, so that button is
                // hidden.
                mFrist = "订单详情";
                break;
            case "10":
                mStateText = "已取消";
                mFrist = "订单详情";
                break;
        }
    }
    /**
     * Uses mListView, which bind has just set, so this must be called right after that assignment.
     * A null products list throws. A cached adapter is reused until notifyDataSetChanged is called.
     */
    public void controlData(ShopOrderListBean shopOrderListBean,int postion){
        List<GoodsProductBean> products = shopOrderListBean.getProducts();
        List<GoodsProductBean> data = new ArrayList<>();
        if (products.size()>0){
            data.add(products.get(0));
        }
        ShopOrderDetailsAdapter mAdapter = mAdapters.get(postion);
        if (mAdapter==null){
            mAdapter = new ShopOrderDetailsAdapter(mContext,data,R.layout.layout_shop_order_item_product,mStateText,products);
            mAdapters.put(postion,mAdapter);
        }
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mListener != null)
            mListener.orderDetails((ShopOrderListBean) parent.getTag());
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // The second button handles only the status 1 and 3 labels; every label must match the
            // strings set in init exactly.
            String text = ((TextView) v).getText().toString().trim();
            ShopOrderListBean shopOrderListBean = (ShopOrderListBean) v.getTag();
            switch (v.getId()) {
                case R.id.tv_confirm_btn:
                    if (text.equals("支付")) {
                        mListener.payfor(shopOrderListBean);
                    }
                    if (text.equals("确认收货")) {
                        mListener.confire(shopOrderListBean);
                    }
                    break;
                case R.id.tv_cancel_btn:
                    if (text.equals("取消订单")) {
                        mListener.canselOrder(shopOrderListBean);
                    }
                    if (text.equals("订单详情")) {
                        mListener.orderDetails(shopOrderListBean);
                    }
                    if (text.equals("查看物流")) {
                        mListener.checkLogistics(shopOrderListBean);
                    }
                    break;
            }
        }
    }
}
