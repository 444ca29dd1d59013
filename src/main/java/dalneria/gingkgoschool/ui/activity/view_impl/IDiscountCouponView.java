/*
 * Discount coupon view contract built on XBaseView rather than IBaseView, with one callback taking
 * a list of DiscountBean.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

import java.util.List;

import dalneria.gingkgoschool.bean.DiscountBean;

public interface IDiscountCouponView extends XBaseView{

    void getDiscountCoupon(List<DiscountBean> list);
}
