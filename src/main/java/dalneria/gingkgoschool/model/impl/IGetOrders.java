/*
 * Order-list contract: the user id travels as its own string argument, and OrdelListBean items
 * return via HttpBack.
 */
package dalneria.gingkgoschool.model.impl;

import java.util.List;

import dalneria.gingkgoschool.bean.OrdelListBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

public interface IGetOrders {
    /**
     * 获取订单列表
     * @param url
     * @param user_id
     * @param backinfo
     */
    void getOrders(String url, String user_id, HttpBack<List<OrdelListBean>> backinfo);




}
