/*
 * Fills each row of the order confirmation list from a cart goods bean. A row shows the product
 * image through Glide, with a default phone picture on error, plus the title, the unit price
 * through the moneyFormat resource, color and model joined by a space, and the quantity through
 * the confirm_order_num_format resource. The rows are display-only and register no click handlers.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.ShopCarGoodsBean;

public class ConfirmOrderAdapter extends CommonAdapter<ShopCarGoodsBean> {
    private String TAG = "ShopCarGoodsAdapter";


    private boolean isEdit;
    private List<ShopCarGoodsBean> selectorBean = new ArrayList<>();

    public ConfirmOrderAdapter(Context context, List<ShopCarGoodsBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, ShopCarGoodsBean shopCarGoodsBean) {
        ImageView ivGoodsIcon = holder.getView(R.id.iv_product_icon);
        Glide.with(mContext).load(shopCarGoodsBean.getProduct_img()).error(R.mipmap.phone_default).into(ivGoodsIcon);
        holder.setText(R.id.tv_product_title, shopCarGoodsBean.getP_title());
        String price = String.format(mContext.getResources().getString(R.string.moneyFormat), shopCarGoodsBean.getUnit_price());
        holder.setText(R.id.tv_product_price, price);
        holder.setText(R.id.tv_product_model, shopCarGoodsBean.getColor() + " " + shopCarGoodsBean.getModel());
        String num = String.format(mContext.getResources().getString(R.string.confirm_order_num_format), shopCarGoodsBean.getCount());
        holder.setText(R.id.tv_count, num);
    }
}
