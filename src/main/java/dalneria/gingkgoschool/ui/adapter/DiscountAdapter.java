/*
 * Draws coupon rows and handles their two click targets. convert tags both the action button and
 * the row body with the row's bean and sends their clicks to this adapter. onClick either forwards
 * the bean to the OnViewClickListener (button), or, when selection mode is switched on by
 * setSelecotrDiscount, moves the single selection to that bean, clears the old one and redraws.
 * Status "1" gets the normal coupon background, the nomal_text color, a visible button and a
 * possible check mark. Statuses "2", "3" and "10" hide the button and gray the text, each with its
 * own background.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.DiscountBean;

public class DiscountAdapter extends CommonAdapter<DiscountBean> implements View.OnClickListener {
    /**
     * The selected coupon in selection mode. It is null until a row is picked, and callers can
     * read it directly since it is public.
     */
    public DiscountBean curBean;
    private boolean isSelecotrDiscount;

    public DiscountAdapter(Context context, List<DiscountBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, DiscountBean discountBean) {

        TextView tvDiscountBtn = holder.getView(R.id.tv_discount_btn);
        tvDiscountBtn.setTag(discountBean);
        tvDiscountBtn.setOnClickListener(this);

        View llClick = holder.getView(R.id.ll_click);
        llClick.setTag(discountBean);
        llClick.setOnClickListener(this);

        holder.setText(R.id.tv_discount_money, discountBean.getPrice());
        holder.setText(R.id.tv_discount_msg, discountBean.getMin_price_title());

        TextView titleView = holder.getView(R.id.tv_discount_title);
        titleView.setText(discountBean.getTitle());

        // The validity text is the begin and end times joined by a dash, then inserted into the
        // validityFormat resource.
        String data = discountBean.getBegin_time() + "—" + discountBean.getValidate_time();
        String time = String.format(mContext.getResources().getString(R.string.validityFormat), data);


        TextView dataView = holder.getView(R.id.tv_discount_validity_data);
        dataView.setText(time);

        View view = holder.getView(R.id.ll_root);

        int textColorId = 0;

        // Only status "1" allows the check mark; the other cases keep this false, so those rows
        // never show as selected.
        boolean isShow = false;


        switch (discountBean.getStatus()) {
            case "1":
                isShow = true;
                tvDiscountBtn.setVisibility(View.VISIBLE);
                view.setBackgroundResource(R.mipmap.ic_discount_coupon);
                textColorId = mContext.getResources().getColor(R.color.nomal_text);
                break;
            case "2":
            case "3":
                isShow = false;
                tvDiscountBtn.setVisibility(View.GONE);
                view.setBackgroundResource(R.mipmap.ic_discount_coupon_past_due);
                textColorId = mContext.getResources().getColor(R.color.gray);
                break;
            case "10":
                isShow = false;
                tvDiscountBtn.setVisibility(View.GONE);
                view.setBackgroundResource(R.mipmap.ic_discount_coupon_used);
                textColorId = mContext.getResources().getColor(R.color.gray);
                break;
        }
        titleView.setTextColor(textColorId);
        dataView.setTextColor(textColorId);

        ImageView iv_selector = holder.getView(R.id.iv_selector);
        if (isShow) {
            iv_selector.setVisibility(discountBean.isSeletor() ? View.VISIBLE : View.GONE);
        } else {
            iv_selector.setVisibility(View.GONE);
        }
    }

    private OnViewClickListener mViewClickListener;

    public void setmViewClickListener(OnViewClickListener mViewClickListener) {
        this.mViewClickListener = mViewClickListener;
    }

    public void setSelecotrDiscount(boolean isSelecotrDiscount) {
        this.isSelecotrDiscount = isSelecotrDiscount;
    }

    public interface OnViewClickListener {
        void click(DiscountBean discount);
    }

    @Override
    public void onClick(View v) {
        DiscountBean tag = (DiscountBean) v.getTag();
        switch (v.getId()) {
            case R.id.tv_discount_btn:
                if (mViewClickListener != null) {
                    mViewClickListener.click(tag);
                }
                break;
            case R.id.ll_click:
                // Picking the coupon that is already selected does nothing, so a click can move
                // the selection but never clear it.
                if (isSelecotrDiscount) {
                    if (tag != curBean) {
                        if (curBean != null) {
                            curBean.setSeletor(false);
                        }
                        tag.setSeletor(true);
                        curBean = tag;
                        notifyDataSetChanged();
                    }
                }
                break;
        }
    }

}
