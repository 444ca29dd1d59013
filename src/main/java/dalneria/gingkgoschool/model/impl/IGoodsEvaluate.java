/*
 * Product-review contract: goodsId is a map of string parameters, not a single id, and
 * GoodsEvaluateBean items return via HttpBack.
 */
package dalneria.gingkgoschool.model.impl;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.GoodsEvaluateBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

public interface IGoodsEvaluate {
    /**
     * 获取商品评价
     * @param url
     * @param goodsId
     * @param backinfo
     */
    void getGoodsEvaluate(String url, Map<String,String> goodsId, HttpBack<List<GoodsEvaluateBean>> backinfo);
}
