/*
 * Shows each SchoolShopGoodsClassityBean in a CommonAdapter row by writing its name into the
 * tv_goods_name TextView; the base class supplies the list, the layout and the holder.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.SchoolShopGoodsClassityBean;

public class SchoolShopGoodsClassityAdapter extends CommonAdapter<SchoolShopGoodsClassityBean> {
    public SchoolShopGoodsClassityAdapter(Context context, List<SchoolShopGoodsClassityBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, SchoolShopGoodsClassityBean schoolShopGoodsClassityBean) {
        TextView tv = holder.getView(R.id.tv_goods_name);
        tv.setText(schoolShopGoodsClassityBean.getName());
    }
}
