package dalneria.gingkgoschool.model.impl;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.network_utils.HttpBack;

/**
 * Search suggestions come back as a plain list of strings.
 */
public interface IShopSearch {
    /**
     * 搜索联想
     * @param url
     * @param params
     * @param backinfo
     */
    void search(String url, Map<String,String>params, HttpBack<List<String>> backinfo);
}
