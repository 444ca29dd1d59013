/*
 * Contract for fetching one mall order's details by orderId; a ShopOrderDetailsResultBean is
 * delivered through HttpBack.
 */
package dalneria.gingkgoschool.model.impl;

import dalneria.gingkgoschool.bean.ShopOrderDetailsResultBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

public interface IShopOrderDetails {
    /**
     * 获取订单详情
     * @param url
     * @param orderId
     * @param backinfo
     */
    void getShopOrderDetails(String url, String orderId, HttpBack<ShopOrderDetailsResultBean>backinfo);
}
