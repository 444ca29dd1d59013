/*
 * Lists product models as rows of picture and title and highlights one row. The public curPos
 * names the highlighted position; callers change it and must then refresh the adapter to move the
 * highlight.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.SchoolShopGoodsModelBean;

/**
 * 商品型号列表适配
 */
public class SchoolGoodsModelAdapter extends CommonAdapter<SchoolShopGoodsModelBean> {

    public SchoolGoodsModelAdapter(Context context, List<SchoolShopGoodsModelBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * Starts at 0, so the first model is highlighted until a caller sets another position.
     */
    public int curPos = 0;

    @Override
    public void convert(CommonViewHolder holder, SchoolShopGoodsModelBean s) {
        View rlRoot = holder.getView(R.id.rl_root);
        ImageView iv = holder.getView(R.id.iv_goods_icon);
        Glide.with(mContext).load(s.getImg()).error(R.mipmap.ic_default_school_shop_goods).into(iv);
        TextView tvGoodsIcon = holder.getView(R.id.tv_phone_model);
        tvGoodsIcon.setText(s.getTitle());
        // Compared on every bind, so a recycled row goes back to the unselected background once it
        // no longer sits at curPos.
        if(curPos==holder.getPositon()){
            rlRoot.setBackgroundResource(R.drawable.layout_list_goods_seletor);
        }else{
            rlRoot.setBackgroundResource(R.drawable.layout_list_goods_unseletor);
        }
    }
}
