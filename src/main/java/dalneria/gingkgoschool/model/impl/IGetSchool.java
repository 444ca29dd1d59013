package dalneria.gingkgoschool.model.impl;

import java.util.List;

import dalneria.gingkgoschool.bean.SchoolBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

/**
 * School list and appointment times. Times arrive as plain strings, so any parsing is up to the
 * caller.
 */
public interface IGetSchool {
    /**
     * 获取学校列表
     * @param url
     * @param backinfo
     */
    void getSchool(String url, HttpBack<List<SchoolBean>> backinfo);

    /**
     * 获取预约时间
     * @param url
     * @param backinfo
     */
    void getTime(String url, HttpBack<List<String>> backinfo);
}
