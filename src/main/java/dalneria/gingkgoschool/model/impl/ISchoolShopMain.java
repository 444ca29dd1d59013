/*
 * Contract for loading a school shop's home page: URL and string parameters in, a list of
 * SchoolsShopMainBean out through HttpBack.
 */
package dalneria.gingkgoschool.model.impl;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.SchoolsShopMainBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

public interface ISchoolShopMain {
    /**
     * 获取学校商店首页信息
     * @param url
     * @param param
     * @param backinfo
     */
    void getSchoolShopMain(String url, Map<String,String> param, HttpBack<List<SchoolsShopMainBean>>backinfo);
}
