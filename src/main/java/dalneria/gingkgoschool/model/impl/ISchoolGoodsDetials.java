/*
 * Contract for fetching one shop item's details: parameters go in a string map, and one
 * SchoolGoodsDetialsBean returns via HttpBack.
 */
package dalneria.gingkgoschool.model.impl;

import java.util.Map;

import dalneria.gingkgoschool.bean.SchoolGoodsDetialsBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

public interface ISchoolGoodsDetials {
    /**
     * 获取商铺物品详情
     * @param url
     * @param param
     * @param backinfo
     */
    void getSchoolGoodsDetials(String url, Map<String,String> param, HttpBack<SchoolGoodsDetialsBean>backinfo);
}
