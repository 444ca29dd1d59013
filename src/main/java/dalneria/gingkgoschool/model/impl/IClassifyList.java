/*
 * Contract for fetching the category list from a URL; results arrive as ClassiftyBean items
 * through HttpBack.
 */
package dalneria.gingkgoschool.model.impl;

import java.util.List;

import dalneria.gingkgoschool.bean.ClassiftyBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

public interface IClassifyList {
    /**
     * 获取分类列表
     * @param url
     * @param backinfo
     */
    void getClassifyList(String url, HttpBack<List<ClassiftyBean>> backinfo);
}
