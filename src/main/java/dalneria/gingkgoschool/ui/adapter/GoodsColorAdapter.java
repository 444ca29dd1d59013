/*
 * Shows a row of product images, one per string passed to Glide, and gives the item at curPos the
 * selected background. Callers change curPos and refresh the list to move the highlight.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import dalneria.gingkgoschool.R;

public class GoodsColorAdapter extends CommonAdapter<String> {

    public GoodsColorAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public int curPos = 0;
    /**
     * Set by convert when it binds the curPos row, so it stays null until that row has been drawn.
     */
    public String curColor;

    @Override
    public void convert(CommonViewHolder holder, String s) {
        View rlRoot = holder.getView(R.id.rl_root);
        ImageView ivGoodsIcon = holder.getView(R.id.iv_phone_icon);
        Glide.with(mContext).load(s).error(R.mipmap.phone_default).into(ivGoodsIcon);
        if (curPos == holder.getPositon()) {
            curColor = s;
            rlRoot.setBackgroundResource(R.drawable.layout_list_goods_seletor);
        } else {
            rlRoot.setBackgroundResource(R.drawable.layout_list_goods_unseletor);
        }
    }
}
