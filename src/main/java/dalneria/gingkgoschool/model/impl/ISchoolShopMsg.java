/*
 * Contract for fetching a school shop's profile; parameters go in a string map and one
 * SchoolShopBean returns via HttpBack.
 */
package dalneria.gingkgoschool.model.impl;

import java.util.Map;

import dalneria.gingkgoschool.bean.SchoolShopBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

public interface ISchoolShopMsg {
    /**
     * 获取学校商铺信息
     * @param url
     * @param param
     * @param backinfo
     */
    void getSchoolShopMsg(String url, Map<String,String> param, HttpBack<SchoolShopBean>backinfo);
}
