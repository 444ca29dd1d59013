/*
 * Checkout coupon contract: a URL and parameters go in, and a single PayforOrderResponsBean, not a
 * list, comes back via HttpBack.
 */
package dalneria.gingkgoschool.model.impl;

import java.util.Map;

import dalneria.gingkgoschool.bean.PayforOrderResponsBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

public interface IPayforDiscountCoupon {
    /**
     * 获取可用优惠券列表
     * @param url
     * @param paramenr
     * @param backinfo
     */
    void getDiscountCouponList(String url, Map<String,String>paramenr,HttpBack<PayforOrderResponsBean>backinfo);
}
