package dalneria.gingkgoschool.model.impl;

import dalneria.gingkgoschool.bean.GoodDetailsBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

/**
 * Goods detail lookup keyed by GoodId, which is passed apart from the url.
 */
public interface IGoodsDetails {
    /**
     * 获取商品详情
     * @param url
     * @param GoodId
     * @param backinfo
     */
    void getGoodsDetails(String url, String GoodId, HttpBack<GoodDetailsBean> backinfo);
}
