/*
 * RecyclerView adapter for a list of goods: each row shows the picture, title, formatted price and
 * a hot or new badge. The Context is taken from the parent in onCreateViewHolder and reused in
 * onBindViewHolder, so binding depends on a holder having been created first. Each holder finds
 * its views once through ButterKnife when it is built.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.GoodsListBean;
import dalneria.gingkgoschool.ui.adapter.impl.OnRershItemClickListener;
import dalneria.gingkgoschool.utils.AppUtils;

public class ShopGoodsAdapter extends RecyclerView.Adapter<ShopGoodsAdapter
        .ViewHolder> {

    /**
     * Held by reference, not copied; getItemCount treats null as an empty list.
     */
    private List<GoodsListBean> mData;
    private Context mContext;
    private OnRershItemClickListener mListener;

    public ShopGoodsAdapter(List<GoodsListBean> data, OnRershItemClickListener listener) {
        this.mData = data;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout
                .item_article_details_goods, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodsListBean goodsListBean = mData.get(position);
        ImageView goodsIcon = holder.ivGooodsIcon;
        // Falls back to a default image when loading fails.
        Glide.with(mContext).load(goodsListBean.getP_img())
                .error(R.mipmap.ic_temp).into(goodsIcon);
        holder.tvGooodsName.setText(goodsListBean.getP_title());
        String price = String.format(mContext.getResources().getString(R.string
                .moneyFormat), goodsListBean.getP_price());
        holder.tvGooodsPrice.setText(price);
        ImageView ivGooodsType = holder.ivGooodsType;
        // The badge is made visible again first, because a recycled row may have hidden it below.
        ivGooodsType.setVisibility(View.VISIBLE);
        // Clears any touch listener left on a recycled row before a new one may be attached below.
        holder.ll_click.setOnTouchListener(null);
        // The flags are strings read with Boolean.valueOf, so only "true" in any letter case
        // counts; hot wins when both are set.
        if (Boolean.valueOf(goodsListBean.getIs_hot())) {
            ivGooodsType.setImageResource(R.mipmap.ic_hot);
        } else if (Boolean.valueOf(goodsListBean.getIs_new())) {
            ivGooodsType.setImageResource(R.mipmap.ic_new);
        } else {
            // 防止复用情况
            ivGooodsType.setVisibility(View.GONE);
            // Rows with neither badge get a touch listener that shows a toast; returning false
            // lets the touch go on to other handlers.
            holder.ll_click.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    AppUtils.showToast("点击");
                    return false;
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds the five views bound by id when the holder is built.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_gooods_icon)
        ImageView ivGooodsIcon;
        @Bind(R.id.tv_gooods_name)
        TextView tvGooodsName;
        @Bind(R.id.tv_gooods_price)
        TextView tvGooodsPrice;
        @Bind(R.id.iv_gooods_type)
        ImageView ivGooodsType;
        @Bind(R.id.ll_click)
        View ll_click;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }



    }

}
