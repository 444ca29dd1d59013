/*
 * Binds each ShopCarGoodsBean of an order being confirmed into a read-only row. Each row shows the
 * product image, with a default picture when loading fails, the title and the specification text.
 * The unit price and the quantity are each run through a string-resource format. Rows have no
 * click handling, so the list only displays what the caller passes in.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.ShopCarGoodsBean;

/**
 * 确认订单 商品adapter
 */
public class SchoolConfirmOrderAdapter extends CommonAdapter<ShopCarGoodsBean> {
    private String TAG = "ShopCarGoodsAdapter";
    private List<ShopCarGoodsBean> selectorBean = new ArrayList<>();
    private boolean isEdit;

    public SchoolConfirmOrderAdapter(Context context, List<ShopCarGoodsBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * 填充view
     *
     * @param holder
     * @param shopCarGoodsBean 数据
     */
    @Override
    public void convert(CommonViewHolder holder, ShopCarGoodsBean shopCarGoodsBean) {
        //商品图片
        ImageView ivGoodsIcon = holder.getView(R.id.iv_product_icon);
        // error() swaps in the default phone picture when the product image cannot be loaded.
        Glide.with(mContext).load(shopCarGoodsBean.getProduct_img()).error(R.mipmap.phone_default).into(ivGoodsIcon);
        //商品标题
        holder.setText(R.id.tv_product_title, shopCarGoodsBean.getP_title());
        //商品价格
        String price = String.format(mContext.getResources().getString(R.string.moneyFormat), shopCarGoodsBean.getUnit_price());
        holder.setText(R.id.tv_product_price, price);
        //商品规格
        holder.setText(R.id.tv_product_model, shopCarGoodsBean.getDescribe());
        //商品数量
        String num = String.format(mContext.getResources().getString(R.string.confirm_order_num_format), shopCarGoodsBean.getCount());
        holder.setText(R.id.tv_count, num);
    }

}
