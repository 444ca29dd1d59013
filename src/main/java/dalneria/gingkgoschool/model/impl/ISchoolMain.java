package dalneria.gingkgoschool.model.impl;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.SchoolMainBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

/**
 * 学校首页数据获取接口
 */

public interface ISchoolMain {
    /**
     * 获取学校首页数据
     * @param url
     * @param param
     * @param backinfo
     */
    void getSchoolMainData(String url, Map<String,String> param, HttpBack<List<SchoolMainBean>>backinfo);
}
