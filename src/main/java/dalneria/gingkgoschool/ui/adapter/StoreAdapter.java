/*
 * Binds commodity rows: an image loaded with Glide that falls back to a placeholder, the title,
 * description, collect and view counts, and a button whose tag holds the commodity. onClick passes
 * that commodity to the listener registered through setOnClickViewListener.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.Commodity;

public class StoreAdapter extends CommonAdapter<Commodity> implements View.OnClickListener {
    /**
     * Null until setOnClickViewListener is called; until then button clicks do nothing.
     */
    OnClickViewListener mListener;
    public StoreAdapter(Context context, List<Commodity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, Commodity commodity) {
        //加载图片
        ImageView shopIcon = holder.getView(R.id.iv_shop_icon);
        Glide.with(mContext)
                .load(commodity.getImg())
                .placeholder(R.mipmap.ic_article_list_perch) //占位图
                .error(R.mipmap.ic_article_list_perch) //异常时候显示的图片
                .into(shopIcon);
        //设置文字
        holder.setText(R.id.tv_shop_title,commodity.getA_title());
        holder.setText(R.id.tv_shop_msg,commodity.getA_desc());
        TextView tvAttention = holder.getView(R.id.tv_attention);
        tvAttention.setText(commodity.getCollect_num());
        TextView tvWatch = holder.getView(R.id.tv_watch);
        tvWatch.setText(commodity.getView_num());
        View llBtn = holder.getView(R.id.ll_btn);
        // The tag is reset on every bind, so a recycled row reports the commodity it currently
        // shows.
        llBtn.setTag(commodity);
        llBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_btn:
                if (mListener!=null){
                    mListener.itemClick((Commodity) v.getTag());
                }
                break;
        }
    }

    public interface OnClickViewListener{
        void itemClick(Commodity commodity);
    }
    public void setOnClickViewListener(OnClickViewListener listener){
        mListener = listener;
    }
}
