/*
 * Lists fault names and draws each row's background as selected or unselected from the bean's
 * flag. The adapter has no click handling of its own, so a flag change shows only after the
 * adapter is redrawn.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.FaultListBean;

public class PhoneTroubleAdapter extends CommonAdapter<FaultListBean> {
    public PhoneTroubleAdapter(Context context, List<FaultListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, FaultListBean s) {
        View view = holder.getView(R.id.rl_root);
        TextView textView = holder.getView(R.id.tv_phone_trouble);
        textView.setText(s.getFault());
        if (s.isSeletor()) {
            view.setBackgroundResource(R.drawable.shape_main_seletor);
        } else {
            view.setBackgroundResource(R.drawable.shape_trouble_list_unselector);
        }
    }
}
