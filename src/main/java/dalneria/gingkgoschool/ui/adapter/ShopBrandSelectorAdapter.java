/*
 * Lets the user pick one brand, marking it with red text and a selected background. The selection
 * is kept on the beans through isSelector, and curBean holds the current pick. onClick moves the
 * mark from the old bean to the tapped one, getCurBean reads it and reset clears it. setBrandAll
 * toggles whether more than three brands are counted.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.GoodsBrandBean;

/**
 *  选择品牌
 *
 */
public class ShopBrandSelectorAdapter extends CommonAdapter<GoodsBrandBean> implements View.OnClickListener {
    private GoodsBrandBean curBean;
    private boolean isBrandAll;

    public ShopBrandSelectorAdapter(Context context, List<GoodsBrandBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }


    @Override
    public int getCount() {
        // only the first three brands are shown until the full list is expanded
        return mDatas.size() <=3 ?super.getCount() : isBrandAll ?super.getCount():3;
    }

    public void setBrandAll() {
        // Toggles, so the same call both expands and collapses the list.
        isBrandAll=!isBrandAll;
        notifyDataSetChanged();
    }

    @Override
    public void convert(CommonViewHolder holder, GoodsBrandBean bean) {
        View tvClick=holder.getView(R.id.tv_click);
        // The bean rides on the click view so onClick knows which brand was tapped.
        tvClick.setTag(bean);
        tvClick.setOnClickListener(this);
        View rl_bg= holder.getView(R.id.rl_bg);
        TextView tv_name= holder.getView(R.id.tv_name);
        tv_name.setText(bean.getBrand());
        if(bean.isSelector()){
            tv_name.setTextColor(mContext.getResources().getColor(R.color.red));
            rl_bg.setBackgroundResource(R.drawable.layout_list_dailog_seletor);
        }else{
            tv_name.setTextColor(mContext.getResources().getColor(R.color.nomal_text));
            rl_bg.setBackgroundResource(R.drawable.layout_list_shop_dailog_unseletor);
        }
    }

    @Override
    public void onClick(View v) {
        GoodsBrandBean tag = (GoodsBrandBean) v.getTag();
        // Tapping the brand that is already selected does nothing; only reset clears a selection.
        if(curBean!=tag) {
            tag.setSelector(true);
            if (curBean != null) {
                curBean.setSelector(false);
                curBean = tag;
            } else {
                curBean = tag;
            }
            notifyDataSetChanged();
        }
    }

    public GoodsBrandBean getCurBean() {
        return curBean;
    }

    public void reset() {
      if(curBean!=null) {
          curBean.setSelector(false);
          curBean=null;
          notifyDataSetChanged();
      }
    }
}
