/*
 * Shows the products of an order, starting from a short list and letting a control on the last row
 * expand it to the full list or collapse it back. mDatas is the list on screen, oneShow a copy of
 * the starting rows and mData the full list; onClick swaps the contents of mDatas between them in
 * place. When the full list has a single product the control is hidden. updata replaces all three
 * lists and returns to the collapsed state.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.GoodsProductBean;

public class ShopOrderDetailsAdapter extends CommonAdapter<GoodsProductBean> implements View.OnClickListener {

    /**
     * True while the full list is on screen.
     */
    private boolean isSpread;
    private String TAG = "ShopOrderDetailsAdapter";
    /**
     * Own copy of the collapsed rows, so they can be restored after onClick clears mDatas.
     */
    private List<GoodsProductBean> oneShow = new ArrayList<>();
    private String mState;
    /**
     * True when the full list has exactly one product, leaving nothing to expand.
     */
    private boolean isOne;
    private List<GoodsProductBean> mData;


    public ShopOrderDetailsAdapter(Context context, List<GoodsProductBean> datas, int layoutId, String state,
                                   List<GoodsProductBean> data) {
        super(context, datas, layoutId);
        this.mState = state;
        this.mData = data;
        oneShow.addAll(datas);
        initData();
    }

    public void updata(List<GoodsProductBean> datas, String state, List<GoodsProductBean> data) {
        this.mState = state;
        this.mData = data;
        Log.e(TAG, "updata: " + state);
        Log.e(TAG, "updata: " + mData.size());
        // mDatas now refers to the caller's list, which onClick later clears and refills in place.
        this.mDatas = datas;
        isSpread = false;
        oneShow.clear();
        oneShow.addAll(datas);
        initData();
        notifyDataSetChanged();
    }

    private void initData() {
        isOne = mData.size() == 1 ? true : false;
    }

    @Override
    public void convert(CommonViewHolder holder, GoodsProductBean bean) {
        ImageView icon = holder.getView(R.id.iv_product_icon);
        Glide.with(mContext).load(bean.getProduct_img()).
                error(R.mipmap.ic_default_school_shop_goods).into(icon);

        TextView tvTitle = holder.getView(R.id.tv_product_title);
        tvTitle.setText(bean.getP_title());

        TextView tvModel = holder.getView(R.id.tv_product_model);
        tvModel.setText(bean.getColor() + " " + bean.getModel());

        TextView tvPrice = holder.getView(R.id.tv_product_price);
        String price = String.format(mContext.getResources().getString(R.string.moneyFormat),
                bean.getPrice());
        tvPrice.setText(price);

        TextView tvCount = holder.getView(R.id.tv_count);
        String account = String.format(mContext.getResources().getString(R.string
                .confirm_order_num_format), bean.getCount());
        tvCount.setText(account);

        TextView tv_click_more = holder.getView(R.id.tv_click_more);

        TextView tvState = holder.getView(R.id.tv_order_state);
        tvState.setText(mState);

        View rl_click_more_control_btn = holder.getView(R.id.rl_click_more_control_btn);
        rl_click_more_control_btn.setOnClickListener(this);
        if (isOne) {
            rl_click_more_control_btn.setVisibility(View.GONE);
        } else {
            // The control shows only on the last row. Its text is the collapse label unless just
            // one row is on screen: with 3 products and one row shown, that row gets click_more,
            // and after expanding, row 3 gets the collapse label.
            if (holder.getPositon() == (mDatas.size() - 1)) {
                rl_click_more_control_btn.setVisibility(View.VISIBLE);
                tv_click_more.setText("点击收起");
            } else {
                rl_click_more_control_btn.setVisibility(View.GONE);
            }
            if (mDatas.size() == 1) {
                tv_click_more.setText(mContext.getResources().getString(R.string.click_more));
            }
        }

    }

    /**
     * Toggles between the full list and the saved short list by clearing and refilling mDatas, so
     * the same list object stays attached to the adapter; oneShow must be a separate copy for this
     * to work.
     */
    @Override
    public void onClick(View v) {
        isSpread = !isSpread;
        mDatas.clear();
        if (isSpread) {
            mDatas.addAll(mData);
        } else {
            mDatas.addAll(oneShow);
        }
        notifyDataSetChanged();
    }

}
