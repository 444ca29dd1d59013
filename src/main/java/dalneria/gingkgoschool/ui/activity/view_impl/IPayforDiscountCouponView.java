/*
 * Coupon payment view contract with one callback receiving a PayforOrderBean.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

import dalneria.gingkgoschool.bean.PayforOrderBean;

public interface IPayforDiscountCouponView extends IBaseView{
    void getPayforOrderMsg(PayforOrderBean bean);
}
