/*
 * Fills each article row in a shop via CommonAdapter with the article's search image, title,
 * description, collection count and view count. The row's click area is tagged with the holder's
 * position, and the adapter, as click listener, forwards that position to
 * OnRershItemClickListener.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.ArticleDetailsBean;
import dalneria.gingkgoschool.ui.adapter.impl.OnRershItemClickListener;

/**
 *  校园店铺里面的文章适配器
 *
 */
public class ShopArtcleAdapter extends CommonAdapter<ArticleDetailsBean> implements View.OnClickListener {
    private OnRershItemClickListener mListener;

    public ShopArtcleAdapter(Context context, List<ArticleDetailsBean> datas, int layoutId,OnRershItemClickListener listener) {
        super(context, datas, layoutId);
        mListener=listener;
    }

    @Override
    public void convert(CommonViewHolder holder, ArticleDetailsBean bean) {
        ImageView icon= holder.getView(R.id.iv_article_icon);
        // A failed image load shows the ic_temp picture.
        Glide.with(mContext)
                .load(bean.getA_search_img())
                .error(R.mipmap.ic_temp)
                .into(icon);
        holder.setText(R.id.tv_article_title,bean.getA_title());
        holder.setText(R.id.tv_article_msg,bean.getA_desc());
        holder.setText(R.id.tv_collect,bean.getCollect_num());
        holder.setText(R.id.tv_watch,bean.getView_num());
        View view=holder.getView(R.id.ll_click);
        // The tag is rewritten on every convert call, so a reused row reports its current
        // position.
        view.setTag(holder.getPositon());
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only ll_click is handled; other views using this listener are ignored.
        if(v.getId()==R.id.ll_click){
          mListener.onItemClik((int)v.getTag());
        }
    }
}
