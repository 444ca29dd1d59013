/*
 * Lists school shops in a RecyclerView. Each row from item_school_child_shops gets the shop name
 * through a format string, its collection count, a store image and a round logo. A tap on the
 * row's click area hands the whole SchoolShopBean to OnItemClickListener. setmDatas swaps the
 * backing list and redraws all rows, and only the first row shows tv_empty.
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.SchoolShopBean;

/**
 *  校园店铺列表
 *
 */

public class SchoolShopsAdapter extends RecyclerView.Adapter<SchoolShopsAdapter.MyViewHolder> {
    /**
     * Optional; when it is null, taps do nothing.
     */
    OnItemClickListener mListener;
    Context mContext;
    List<SchoolShopBean> mData;

    public SchoolShopsAdapter(Context context, List<SchoolShopBean> data, OnItemClickListener listener) {
        mContext = context;
        mData = data;
        mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school_child_shops, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Captured as final so the click handler reports the shop bound here rather than a
        // position that may be stale later.
        final SchoolShopBean schoolShopBean = mData.get(position);
        holder.ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    mListener.itemClick(schoolShopBean);
                }
            }
        });
        // Rows are recycled, so visibility is set on every bind; only position 0 shows tv_empty
        // and every other row hides it.
        holder.tvEmpty.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.tvSchoolShopName.setText(String.format(mContext.getResources().getString(R.string.schoolMainShopName),schoolShopBean.getStore_name()));
        holder.tvSchoolShopColletionNum.setText(schoolShopBean.getCollect_num());
        // No error image is set for the store image, unlike the logo below, which falls back to
        // head_icon.
        Glide.with(mContext)
                .load(schoolShopBean.getStore_img())
                .into(holder.ivSchoolShopIcon);
        Glide.with(mContext)
                .load(schoolShopBean.getLogo())
                .error(R.mipmap.head_icon)
                .into(holder.ivSchoolShopHead);
    }

    @Override
    public int getItemCount() {
        return mData.size() > 0 ? mData.size() : 0;
    }

    /**
     * Replaces the list reference as given, without a copy, and notifyDataSetChanged makes every
     * row rebind.
     */
    public void setmDatas(List<SchoolShopBean> schoolShopBeans) {
        this.mData=schoolShopBeans;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        public void itemClick(SchoolShopBean info);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_click)
        View ll_click;
        @Bind(R.id.tv_empty)
        TextView tvEmpty;
        @Bind(R.id.tv_school_shop_name)
        TextView tvSchoolShopName;
        @Bind(R.id.tv_school_shop_colletion_num)
        TextView tvSchoolShopColletionNum;
        @Bind(R.id.iv_school_shop_icon)
        ImageView ivSchoolShopIcon;
        @Bind(R.id.iv_school_shop_head)
        CircleImageView ivSchoolShopHead;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
