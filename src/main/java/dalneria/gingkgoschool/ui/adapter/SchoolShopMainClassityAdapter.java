/*
 * Fills one row of a shop's goods list from a SchoolShopGoodsBean. Glide loads the goods image
 * into the icon view. The title, the price and a formatted sales count go into text views through
 * the CommonViewHolder that CommonAdapter passes in.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.SchoolShopGoodsBean;

/**
 *  校园店铺分类商品适配器
 *
 */
public class SchoolShopMainClassityAdapter extends CommonAdapter<SchoolShopGoodsBean> {
    public SchoolShopMainClassityAdapter(Context context, List<SchoolShopGoodsBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, SchoolShopGoodsBean bean) {
        ImageView icon= holder.getView(R.id.iv_goods_icon);
        // If the image fails to load, Glide shows the default goods picture instead.
        Glide.with(mContext)
                .load(bean.getImg())
                .error(R.mipmap.ic_default_school_shop_goods)
                .into(icon);
        holder.setText(R.id.tv_goods_name,bean.getTitle());
        holder.setText(R.id.tv_goods_price,bean.getPrice());
        holder.setText(R.id.tv_goods_sales_num,String.format(mContext.getResources().getString(R.string.schoolShopsSalesNum),bean.getSell_count()));
    }
}
