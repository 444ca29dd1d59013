/*
 * Lists fault levels with a member price and a struck-through regular price, and keeps one
 * selected entry. convert records a bean flagged selected in curBean. A tap on the click area of
 * an unselected bean flags it, unflags the previous curBean and redraws so the backgrounds follow.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.TroubleBean;

public class PhoneTroubleChildAdapter extends CommonAdapter<TroubleBean> implements View.OnClickListener {
    /**
     * Bean that holds the selection; set while binding flagged beans and when a row is tapped.
     */
    public TroubleBean curBean;

    public PhoneTroubleChildAdapter(Context context, List<TroubleBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, TroubleBean s) {
        if (s.isSeletor()) {
            curBean = s;
        }
        holder.setText(R.id.tv_trouble_msg, s.getLevel());

        TextView tv_vip_price = holder.getView(R.id.tv_vip_price);
        String format = String.format(mContext.getResources().getString(R.string.moneyFormat), s.getMember_price());
        tv_vip_price.setText(format);
        TextView tv_common_price = holder.getView(R.id.tv_common_price);
        String format2 = String.format(mContext.getResources().getString(R.string.moneyFormat), s.getUser_price());
        tv_common_price.setText(format2);
        // Strike-through is added to the paint's existing flags.
        tv_common_price.getPaint().setFlags(tv_common_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        View rl_root = holder.getView(R.id.rl_root);
        View tv_click = holder.getView(R.id.tv_click);
        tv_click.setTag(s);
        tv_click.setOnClickListener(this);
        if(s.isSeletor()){
            rl_root.setBackgroundResource(R.drawable.shape_main_seletor);
        }else{
            rl_root.setBackgroundResource(R.drawable.shape_trouble_list_unselector);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_click:
                TroubleBean tag = (TroubleBean) v.getTag();
                // A tap on the selected bean is ignored. Otherwise the new bean is flagged before
                // the old one is cleared; curBean is null only if no bound row carried a flagged
                // bean.
                if(!tag.isSeletor()){
                    tag.setSeletor(true);
                    if(curBean == null){
                        curBean = tag;
                    }else{
                        curBean.setSeletor(false);
                        curBean = tag;
                    }
                    notifyDataSetChanged();
                }
                break;
        }
    }
}
