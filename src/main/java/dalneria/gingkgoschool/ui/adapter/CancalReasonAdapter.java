/*
 * Shows cancellation reasons as single-choice radio rows. convert copies each bean's selected flag
 * onto its radio button, then links the clickable row to the radio, and the radio to its bean,
 * through view tags. onClick follows that chain back to the bean, marks it, clears the previously
 * chosen bean and redraws the list. curBean keeps the current pick for getCurBean.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.CancelReasonBean;

public class CancalReasonAdapter extends CommonAdapter<CancelReasonBean> implements View.OnClickListener {
    private String TAG = "CancalReasonAdapter";

    public CancalReasonAdapter(Context context, List<CancelReasonBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, CancelReasonBean bean) {
        holder.setText(R.id.tv_reason, bean.getReason_title());
        RadioButton view = holder.getView(R.id.radio);
        view.setChecked(bean.isSelector());
        view.setTag(bean);
        View item = holder.getView(R.id.rl_click_btn);
        item.setTag(view);
        item.setOnClickListener(this);
    }

    /**
     * The reason last picked by a click. It stays null until the first click, so getCurBean
     * returns null before then; clicking the already selected row changes nothing.
     */
    CancelReasonBean curBean;

    public CancelReasonBean getCurBean() {
        return curBean;
    }

    @Override
    public void onClick(View view) {
        RadioButton v = (RadioButton) view.getTag();
        CancelReasonBean bean = (CancelReasonBean) v.getTag();
        if (!bean.isSelector()) {
            bean.setSelector(true);
            if (curBean == null) {
                curBean = bean;
            } else {
                curBean.setSelector(false);
                curBean = bean;
            }
            notifyDataSetChanged();
        }
    }
}
