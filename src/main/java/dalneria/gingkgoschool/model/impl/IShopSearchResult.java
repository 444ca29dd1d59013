package dalneria.gingkgoschool.model.impl;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.GoodsListBean;
import dalneria.gingkgoschool.bean.ShopSearchResultBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

/**
 * Shop search has the same shape as ISchoolShopSearchResult, but results use ShopSearchResultBean.
 * The ranking shares GoodsListBean.
 */
public interface IShopSearchResult {
    /**
     * 商城搜索结果
     * @param url
     * @param params
     * @param backinfo
     */
    void getShopSearchResult(String url, Map<String,String>params, HttpBack<ShopSearchResultBean>backinfo);

    /**
     * 获取商城搜索排行榜
     * @param url
     * @param params
     * @param backinfo
     */
    void getSearchRankResult(String url, Map<String,String>params, HttpBack<List<GoodsListBean>>backinfo);
}
