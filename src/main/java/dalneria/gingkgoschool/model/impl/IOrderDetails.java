package dalneria.gingkgoschool.model.impl;

import dalneria.gingkgoschool.bean.OrderDetailResultBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

/**
 * Order detail keyed by orderId. IShopOrderDetails has its own result bean.
 */
public interface IOrderDetails {
    /**
     * 获取订单详情
     * @param url
     * @param orderId
     * @param backinfo
     */
    void getOrderDetails(String url, String orderId, HttpBack<OrderDetailResultBean>backinfo);
}
