/*
 * Contract for fetching a store's goods: URL and string parameters in, a Commodity list returned
 * through HttpBack.
 */
package dalneria.gingkgoschool.model.impl;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.Commodity;
import dalneria.gingkgoschool.network_utils.HttpBack;

public interface IStoreArticleList {
    /**
     * 获取商品
     * @param url
     * @param param
     * @param backinfo
     */
    void getArticleList(String url, Map<String,String>param,HttpBack<List<Commodity>>backinfo);
}
