/*
 * Binds order products as read-only rows showing picture, title, colour and model, formatted price
 * and count, plus one order-state text shared by every row.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.GoodsProductBean;

public class ShopOrderDetailsShowAdapter extends CommonAdapter<GoodsProductBean>
{
    /**
     * Null until setmState is called; setting it does not redraw, so rows already bound keep the
     * old text until the list is refreshed.
     */
    private String mState;

    public ShopOrderDetailsShowAdapter(Context context, List<GoodsProductBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void setmState(String mState) {
        this.mState = mState;
    }

    @Override
    public void convert(dalneria.gingkgoschool.ui.adapter.CommonViewHolder holder, GoodsProductBean bean) {
        ImageView icon = holder.getView(R.id.iv_product_icon);
        // Falls back to a default phone image when loading fails.
        Glide.with(mContext).load(bean.getProduct_img()).
                error(R.mipmap.phone_default).into(icon);

        TextView tvTitle = holder.getView(R.id.tv_product_title);
        tvTitle.setText(bean.getP_title());

        TextView tvModel = holder.getView(R.id.tv_product_model);
        tvModel.setText(bean.getColor() + " " + bean.getModel());

        TextView tvPrice = holder.getView(R.id.tv_product_price);
        String price = String.format(mContext.getResources().getString(R.string.moneyFormat),
                bean.getPrice());
        tvPrice.setText(price);

        TextView tvCount = holder.getView(R.id.tv_count);
        // The count is dropped into the confirm_order_num_format string rather than shown bare.
        String account = String.format(mContext.getResources().getString(R.string
                .confirm_order_num_format), bean.getCount());
        tvCount.setText(account);

        TextView tvState = holder.getView(R.id.tv_order_state);
        tvState.setText(mState);
    }
}
