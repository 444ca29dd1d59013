/*
 * Contract for fetching a school's Q&A list: URL plus string parameters in, QuizListBean items out
 * through HttpBack.
 */
package dalneria.gingkgoschool.model.impl;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.QuizListBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

public interface IQuizList {
    /**
     * 获取学校问答列表
     * @param url
     * @param params
     * @param backinfo
     */
    void getQuizList(String url, Map<String,String>params,HttpBack<List<QuizListBean>>backinfo);
}
