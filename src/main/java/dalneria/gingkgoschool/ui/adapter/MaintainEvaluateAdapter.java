/*
 * Shows evaluation tag texts as toggle chips. Each click flips the clicked bean's selected flag
 * and redraws the list. Selected chips get a blue outline with the app style color, and unselected
 * ones get a gray outline. getSelector reads the choices back as a comma-separated id string.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.MaintainEvaluateMsgBean;

public class MaintainEvaluateAdapter extends CommonAdapter<MaintainEvaluateMsgBean> implements View.OnClickListener {


    public MaintainEvaluateAdapter(Context context, List<MaintainEvaluateMsgBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, MaintainEvaluateMsgBean bean) {
        TextView view = holder.getView(R.id.tv_msg);
        view.setTag(bean);
        view.setOnClickListener(this);
        view.setText(bean.getMsg());
        if (bean.isSelector()) {
            view.setBackgroundResource(R.drawable.shape_x8_bule_stroke);
            view.setTextColor(mContext.getResources().getColor(R.color.app_style));
        } else {
            view.setBackgroundResource(R.drawable.shape_ccc_stroke);
            view.setTextColor(mContext.getResources().getColor(R.color.xcccccc));
        }
    }

    /**
     * Walks the data in list order and puts a comma before every id except the first. For example,
     * selected ids 3 and 7 give "3,7", and no selection gives an empty string.
     */
    public String getSelector() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mDatas.size(); i++) {
            MaintainEvaluateMsgBean bean = mDatas.get(i);
            if (bean.isSelector()) {
                if (!TextUtils.isEmpty(sb.toString())) {
                    sb.append(",");
                }
                sb.append(bean.getId());
            }
        }
        return sb.toString();
    }

    @Override
    public void onClick(View v) {
        MaintainEvaluateMsgBean bean = (MaintainEvaluateMsgBean) v.getTag();
        bean.setSelector(!bean.isSelector());
        notifyDataSetChanged();
    }
}
