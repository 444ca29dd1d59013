/*
 * Contract for loading a MainDataBean from a URL; the void method hands it over through HttpBack.
 */
package dalneria.gingkgoschool.model.impl;

import dalneria.gingkgoschool.bean.MainDataBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

public interface IConsult {
    /**
     * 获取产品列表
     * @param url
     * @param backstring
     */
    void getConsult(String url, HttpBack<MainDataBean> backstring);
}
