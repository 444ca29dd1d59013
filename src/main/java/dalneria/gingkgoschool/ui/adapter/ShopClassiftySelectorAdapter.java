/*
 * Shows categories as selectable tags with at most one selected at a time, collapsed to the first
 * three unless expanded. onClick moves the selection to the tapped bean by setting the new bean's
 * selector flag and clearing the old one, and curBean remembers which bean holds it. getCurBean
 * exposes the selection and reset clears it.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.ClassiftyBean;

public class ShopClassiftySelectorAdapter extends CommonAdapter<ClassiftyBean> implements
        View.OnClickListener {

    // 品牌是否全选显示
    private boolean isClassifyAll;

    private ClassiftyBean curBean;

    public ShopClassiftySelectorAdapter(Context context, List<ClassiftyBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * With more than 3 items only the first 3 are reported until setBrandAll expands the list: 5
     * items give 3 collapsed and 5 expanded, while 2 items always give 2.
     */
    @Override
    public int getCount() {
        int i = 3;
        if (mDatas.size() <= 3) {
            i = super.getCount();
        } else {
            if (isClassifyAll) {
                i = super.getCount();
            }
        }
        return i;
    }

    /**
     * Each call flips between the collapsed and expanded views.
     */
    public void setBrandAll() {
        isClassifyAll = !isClassifyAll;
        notifyDataSetChanged();
    }


    @Override
    public void convert(CommonViewHolder holder, ClassiftyBean bean) {
        View tvClick = holder.getView(R.id.tv_click);
        tvClick.setTag(bean);
        tvClick.setOnClickListener(this);
        View rl_bg = holder.getView(R.id.rl_bg);
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(bean.getHardware());
        if (bean.isSelector()) {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.red));
            rl_bg.setBackgroundResource(R.drawable.layout_list_dailog_seletor);
        } else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.nomal_text));
            rl_bg.setBackgroundResource(R.drawable.layout_list_shop_dailog_unseletor);
        }
    }

    @Override
    public void onClick(View v) {
        ClassiftyBean tag = (ClassiftyBean) v.getTag();
        // Tapping the bean already selected does nothing, so a second tap does not clear the
        // selection; reset does that.
        if (curBean != tag) {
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

    public ClassiftyBean getCurBean() {
        return curBean;
    }

    public void reset(){
        if (curBean != null){
            curBean.setSelector(false);
            curBean = null;
            notifyDataSetChanged();
        }
    }

}
