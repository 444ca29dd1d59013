/*
 * Contract for fetching the mall order list: URL and string parameters in, ShopOrderListBean items
 * out via HttpBack.
 */
package dalneria.gingkgoschool.model.impl;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.ShopOrderListBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

public interface IShopOrderList {
    /**
     * 获取商城订单列表
     * @param url
     * @param params
     * @param backinfo
     */
    void getShopOrderList(String url, Map<String,String> params,HttpBack<List<ShopOrderListBean>>backinfo);
}
