/*
 * Contract for fetching a repair evaluation result from a URL; one MaintainEvaluateResultBean
 * arrives through HttpBack.
 */
package dalneria.gingkgoschool.model.impl;

import dalneria.gingkgoschool.bean.MaintainEvaluateResultBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

public interface IMaintainEvaluate {

    /**
     * 获取维修评价结果
     * @param url
     * @param backinfo
     */
    void getMaintainEvaluate(String url, HttpBack<MaintainEvaluateResultBean> backinfo);
}
