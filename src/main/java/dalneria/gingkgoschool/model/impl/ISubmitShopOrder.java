package dalneria.gingkgoschool.model.impl;

import java.util.Map;

import dalneria.gingkgoschool.network_utils.HttpBack;

/**
 * Submitting a shop order answers with a String, not a Boolean like other submits.
 */
public interface ISubmitShopOrder {
    /**
     * 提交商品订单
     * @param url
     * @param params
     * @param backinfo
     */
    void submitShopOrder(String url, Map<String,String>params,HttpBack<String>backinfo);
}
