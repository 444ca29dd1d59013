/*
 * Lists product model names and outlines the row whose position equals curPos. curPos starts at 0,
 * so the first model stays highlighted until a caller changes it and refreshes the list.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.GoodsProductBean;

public class GoodsModelAdapter extends CommonAdapter<GoodsProductBean> {

    public GoodsModelAdapter(Context context, List<GoodsProductBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * Not range-checked: a value past the last row leaves every row unselected.
     */
    public int curPos = 0;

    @Override
    public void convert(CommonViewHolder holder, GoodsProductBean s) {
        View rlRoot = holder.getView(R.id.rl_root);
        TextView tvGoodsIcon = holder.getView(R.id.tv_phone_model);
        tvGoodsIcon.setText(s.getModel());
        if (curPos == holder.getPositon()) {
            rlRoot.setBackgroundResource(R.drawable.layout_list_goods_seletor);
        } else {
            rlRoot.setBackgroundResource(R.drawable.layout_list_goods_unseletor);
        }
    }
}
