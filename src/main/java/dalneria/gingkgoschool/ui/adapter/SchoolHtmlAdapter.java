/*
 * Binds SchoolMainHtmlBean rows, showing the title, the present text as the message, and a left
 * and a right image, each falling back to the default goods picture. The view_temp view is shown
 * only on the first row.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.SchoolMainHtmlBean;

public class SchoolHtmlAdapter extends CommonAdapter<SchoolMainHtmlBean> {

    public SchoolHtmlAdapter(Context context, List<SchoolMainHtmlBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, SchoolMainHtmlBean schoolMainHtmlBean) {
        View view = holder.getView(R.id.view_temp);
        // GONE rather than INVISIBLE, so rows after the first take no space for it; it is checked
        // again on each bind because rows are recycled.
        view.setVisibility(holder.getPositon()==0?View.VISIBLE:View.GONE);
        holder.setText(R.id.tv_title, schoolMainHtmlBean.getTitle());
        holder.setText(R.id.tv_msg, schoolMainHtmlBean.getPresent());
        ImageView ivLeftImg = holder.getView(R.id.iv_left_img);
        ImageView ivRightImg = holder.getView(R.id.iv_right_img);
        Glide.with(mContext).load(schoolMainHtmlBean.getLeft_img()).error(R.mipmap.ic_default_school_shop_goods).into(ivLeftImg);
        Glide.with(mContext).load(schoolMainHtmlBean.getRight_img()).error(R.mipmap.ic_default_school_shop_goods).into(ivRightImg);
    }
}
