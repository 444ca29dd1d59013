package dalneria.gingkgoschool.model.impl;

import dalneria.gingkgoschool.network_utils.HttpBack;

/**
 * The cart item count is delivered as a String, so parse it before doing arithmetic.
 */
public interface IShopCarNum {
    /**
     * 获取购物车中的数量
     * @param url
     * @param backinfo
     */
    void getShopCarNum(String url, HttpBack<String> backinfo);
}
