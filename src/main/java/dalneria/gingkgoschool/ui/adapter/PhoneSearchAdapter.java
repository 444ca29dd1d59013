package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.PhoneBean;

/**
 * Rows of the phone models found by a device search, one device name per row.
 */
public class PhoneSearchAdapter extends CommonAdapter<PhoneBean> {

    public PhoneSearchAdapter(Context context, List<PhoneBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, PhoneBean bean) {
        holder.setText(R.id.tv_search_name, bean.getDevice());
    }
}
