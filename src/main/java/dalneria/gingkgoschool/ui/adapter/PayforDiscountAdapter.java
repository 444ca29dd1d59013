/*
 * Lists discount coupons, each with amount, minimum-price note, title and validity range, styled
 * as usable or unusable by the type string given to the constructor. convert records whichever
 * bean is flagged selected in curBean. After setSelecotrDiscount(true), a tap on a row's click
 * area moves the flag to that bean and redraws. The check mark is drawn only for type "1" rows.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.DiscountBean;

public class PayforDiscountAdapter extends CommonAdapter<DiscountBean> implements View.OnClickListener {
    /**
     * Coupon list type, "1" or "2"; for every row it sets the background, the text color and
     * whether the check mark may show.
     */
    private String mType;
    /**
     * Bean that holds the selection flag; set while binding flagged beans and when a row is
     * tapped.
     */
    public DiscountBean curBean;
    /**
     * Row taps change the selection only while this is true; false by default.
     */
    private boolean isSelecotrDiscount;

    public PayforDiscountAdapter(Context context, List<DiscountBean> datas, int layoutId, String type) {
        super(context, datas, layoutId);
        mType = type;
    }

    @Override
    public void convert(CommonViewHolder holder, DiscountBean discountBean) {
        if (discountBean.isSeletor()) {
            curBean = discountBean;
        }
        TextView tv_discount_btn = holder.getView(R.id.tv_discount_btn);
        tv_discount_btn.setTag(discountBean);
        tv_discount_btn.setOnClickListener(this);
        View ll_click = holder.getView(R.id.ll_click);
        ll_click.setTag(discountBean);
        ll_click.setOnClickListener(this);

        holder.setText(R.id.tv_discount_money, discountBean.getPrice());
        holder.setText(R.id.tv_discount_msg, discountBean.getMin_price_title());
        TextView tv_discount_title = holder.getView(R.id.tv_discount_title);
        tv_discount_title.setText(discountBean.getTitle());

        // Joins the begin and end times with a dash, then places the result into the
        // validityFormat resource.
        String date_validity = discountBean.getBegin_time() + "—" + discountBean.getValidate_time();
        String validityFormat = String.format(mContext.getResources().getString(R.string.validityFormat), date_validity);
        TextView tv_discount_validity_data = holder.getView(R.id.tv_discount_validity_data);
        tv_discount_validity_data.setText(validityFormat);
        tv_discount_btn.setVisibility(View.GONE);
        boolean isShow = false;
        View view = holder.getView(R.id.ll_root);
        int color = 0;
        // A switch on a null type throws NullPointerException. A type other than the two cases
        // keeps isShow false and color 0.
        switch (mType) {
            case "1":// 可以使用
                isShow = true;
                view.setBackgroundResource(R.mipmap.ic_discount_coupon);
                color = mContext.getResources().getColor(R.color.nomal_text);
                break;
            case "2":// 不可用
                isShow = false;
                view.setBackgroundResource(R.mipmap.ic_discount_uncoupon);
                color = mContext.getResources().getColor(R.color.gray);
                break;
        }
        tv_discount_title.setTextColor(color);
        tv_discount_validity_data.setTextColor(color);
        ImageView iv_selector = holder.getView(R.id.iv_selector);
        if(isShow){
            iv_selector.setVisibility(discountBean.isSeletor() ? View.VISIBLE : View.GONE);
        }else{
            iv_selector.setVisibility(View.GONE);
        }
    }

    public void setSelecotrDiscount(boolean isSelecotrDiscount) {
        this.isSelecotrDiscount = isSelecotrDiscount;
    }

    @Override
    public void onClick(View v) {
        DiscountBean tag = (DiscountBean) v.getTag();
        switch (v.getId()) {
            case R.id.ll_click:
                // Tapping the coupon that is already selected does nothing. Otherwise the old flag
                // is cleared before the new one is set, so the flag moves from one bean to the
                // other.
                if (isSelecotrDiscount && tag != curBean) {
                    if (curBean != null) {
                        curBean.setSeletor(false);
                    }
                    tag.setSeletor(true);
                    curBean = tag;
                    notifyDataSetChanged();
                }
                break;
        }
    }
}
