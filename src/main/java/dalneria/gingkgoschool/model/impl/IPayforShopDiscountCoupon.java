/*
 * Shop checkout coupon contract with the same shape as the order version, but it answers with a
 * PayforShopResponsBean through HttpBack.
 */
package dalneria.gingkgoschool.model.impl;

import java.util.Map;

import dalneria.gingkgoschool.bean.PayforShopResponsBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

public interface IPayforShopDiscountCoupon {
    /**
     * 商城支付获取可用优惠券列表
     * @param url
     * @param params
     * @param backinfo
     */
    void getDiscountCouponList(String url, Map<String,String> params,HttpBack<PayforShopResponsBean>backinfo);
}
