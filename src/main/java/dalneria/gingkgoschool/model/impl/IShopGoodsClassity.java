/*
 * Contract for fetching a shop's goods categories: URL and string parameters in, a
 * SchoolShopGoodsClassityBean list out through HttpBack.
 */
package dalneria.gingkgoschool.model.impl;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.SchoolShopGoodsClassityBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

public interface IShopGoodsClassity {
    /**
     * 获取商铺商品分类
     * @param url
     * @param param
     * @param backinfo
     */
    void getGoodsClassityData(String url, Map<String,String> param, HttpBack<List<SchoolShopGoodsClassityBean>>backinfo);
}
