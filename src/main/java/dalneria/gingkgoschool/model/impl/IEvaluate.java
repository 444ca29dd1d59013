/*
 * Contract for fetching reviews: the URL and a string parameter map form the request, and
 * EvaluateBean items return through HttpBack.
 */
package dalneria.gingkgoschool.model.impl;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.EvaluateBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

public interface IEvaluate {
    /**
     * 获取评价列表
     * @param url
     * @param param
     * @param backinfo
     */
    void getEvaluateList(String url, Map<String,String> param, HttpBack<List<EvaluateBean>>backinfo);
}
