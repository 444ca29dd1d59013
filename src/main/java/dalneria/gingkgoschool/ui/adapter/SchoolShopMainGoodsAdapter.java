/*
 * Shows goods rows in a RecyclerView. onCreateViewHolder inflates item_school_shop_goods into a
 * MyViewHolder whose views ButterKnife binds. onBindViewHolder fills those views from the
 * SchoolShopGoodsBean at that position and attaches a click handler that reports the position
 * through OnRershItemClickListener. The adapter holds the list it was given, not a copy, so
 * changes to that list appear once the adapter is notified.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.SchoolShopGoodsBean;
import dalneria.gingkgoschool.ui.adapter.impl.OnRershItemClickListener;

public class SchoolShopMainGoodsAdapter extends RecyclerView.Adapter<SchoolShopMainGoodsAdapter.MyViewHolder> {
    private List<SchoolShopGoodsBean> mData;
    private Context mContext;
    /**
     * May be null; taps are then ignored.
     */
    private OnRershItemClickListener mListener;

    public SchoolShopMainGoodsAdapter(Context context, List<SchoolShopGoodsBean> data, OnRershItemClickListener listener) {
        mContext = context;
        mData = data;
        mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the item the parent's layout
        // params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school_shop_goods, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        SchoolShopGoodsBean bean = mData.get(position);
        Glide.with(mContext)
                .load(bean.getImg())
                .error(R.mipmap.ic_default_school_shop_goods)
                .into(holder.ivGoodsIcon);
        holder.tvGoodsName.setText(bean.getTitle());
        holder.tvGoodsPrice.setText(bean.getPrice());
        holder.tvGoodsSalesNum.setText(String.format(mContext.getResources().getString(R.string.schoolShopsSalesNum),bean.getSell_count()));
        // A new listener replaces the old one on every bind, so a recycled row reports the
        // position it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    mListener.onItemClik(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Yields the list size; an empty list gives 0 rows.
        return mData.size() > 0 ? mData.size() : 0;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        int mPos;
        @Bind(R.id.iv_goods_icon)
        ImageView ivGoodsIcon;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.tv_goods_sales_num)
        TextView tvGoodsSalesNum;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setPos(int pos){
            this.mPos= pos;
        }
    }
}
