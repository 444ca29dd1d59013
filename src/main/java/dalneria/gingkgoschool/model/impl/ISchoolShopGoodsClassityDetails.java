/*
 * Contract for fetching the goods under one category: URL plus string parameters in, a
 * SchoolShopGoodsBean list out through HttpBack.
 */
package dalneria.gingkgoschool.model.impl;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.SchoolShopGoodsBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

public interface ISchoolShopGoodsClassityDetails {
    /**
     * 获取某个分类下的商品
     * @param url
     * @param param
     * @param backinfo
     */
    void getSchoolShopGoodsClassityDetails(String url, Map<String,String> param, HttpBack<List<SchoolShopGoodsBean>>backinfo);
}
