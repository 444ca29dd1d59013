/*
 * Adapts a ClassiftyBean list to a row layout through CommonAdapter; its convert writes nothing,
 * so each row shows only the layout's own content.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;

import java.util.List;

import dalneria.gingkgoschool.bean.ClassiftyBean;

public class ClassiftyAdapter extends CommonAdapter<ClassiftyBean> {
    public ClassiftyAdapter(Context context, List<ClassiftyBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, ClassiftyBean classiftyBean) {

    }

}
