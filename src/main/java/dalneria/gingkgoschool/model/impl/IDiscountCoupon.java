/*
 * Contract for fetching a user's coupons: a URL plus string request parameters go in, and a list
 * of DiscountBean comes back through HttpBack.
 */
package dalneria.gingkgoschool.model.impl;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.DiscountBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

public interface IDiscountCoupon {
    /**
     * 获取用户优惠券
     * @param url
     * @param paramenr
     * @param backinfo
     */
    void getDiscountCouponList(String url, Map<String,String> paramenr, HttpBack<List<DiscountBean>>backinfo);
}
