/*
 * Binds goods beans into product rows. Each row shows the product image loaded by Glide, with a
 * default shop picture on failure, along with the title, the price formatted through the
 * moneyFormat string resource, and a badge. The badge checks the hot flag first and the new flag
 * second, so a product flagged both ways shows only the hot icon. With neither flag the badge is
 * hidden.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.GoodsListBean;

public class ArticleDetailsGoodsAdapter extends CommonAdapter<GoodsListBean> {
    public ArticleDetailsGoodsAdapter(Context context, List<GoodsListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, final GoodsListBean goodsListBean) {
        ImageView goodsIcon = holder.getView(R.id.iv_gooods_icon);
        Glide.with(mContext).load(goodsListBean.getP_img()).error(R.mipmap.ic_default_school_shop).into(goodsIcon);
        holder.setText(R.id.tv_gooods_name, goodsListBean.getP_title());
        String price = String.format(mContext.getResources().getString(R.string.moneyFormat), goodsListBean.getP_price());
        holder.setText(R.id.tv_gooods_price, price);
        ImageView ivGooodsType = holder.getView(R.id.iv_gooods_type);
        // Reset to visible first because a recycled row may still be GONE from the previous item
        // it showed.
        ivGooodsType.setVisibility(View.VISIBLE);
        if (Boolean.valueOf(goodsListBean.getIs_hot())) {
            ivGooodsType.setImageResource(R.mipmap.ic_hot);
        } else if (Boolean.valueOf(goodsListBean.getIs_new())) {
            ivGooodsType.setImageResource(R.mipmap.ic_new);
        } else {
            ivGooodsType.setVisibility(View.GONE);
        }
    }
}
