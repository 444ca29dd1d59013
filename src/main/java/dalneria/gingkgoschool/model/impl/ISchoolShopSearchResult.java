package dalneria.gingkgoschool.model.impl;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.GoodsListBean;
import dalneria.gingkgoschool.bean.SchoolShopSearchResultBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

/**
 * Service shop search. Results come back in one wrapper bean, while the search ranking is a plain
 * GoodsListBean list.
 */
public interface ISchoolShopSearchResult {
    /**
     * 服务商城搜索结果
     * @param url
     * @param params
     * @param backinfo
     */
    void getShopSearchResult(String url, Map<String,String>params, HttpBack<SchoolShopSearchResultBean>backinfo);

    /**
     * 获取服务商城搜索排行榜
     * @param url
     * @param params
     * @param backinfo
     */
    void getSearchRankResult(String url, Map<String,String>params, HttpBack<List<GoodsListBean>>backinfo);
}
