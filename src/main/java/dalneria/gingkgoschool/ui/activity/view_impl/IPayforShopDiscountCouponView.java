/*
 * Shop coupon payment view contract with one callback receiving a PayforShopBean.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

import dalneria.gingkgoschool.bean.PayforShopBean;

public interface IPayforShopDiscountCouponView extends IBaseView{
    void getPayforOrderMsg(PayforShopBean bean);
}
