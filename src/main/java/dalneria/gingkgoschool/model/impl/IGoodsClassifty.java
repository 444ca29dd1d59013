/*
 * Goods catalog lookups: one call fetches categories as ClassiftyBean, the other fetches brands as
 * GoodsBrandBean; each takes only a URL and reports through its own HttpBack.
 */
package dalneria.gingkgoschool.model.impl;

import java.util.List;

import dalneria.gingkgoschool.bean.ClassiftyBean;
import dalneria.gingkgoschool.bean.GoodsBrandBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

public interface IGoodsClassifty {
    /**
     * 获取分类列表
     * @param url
     * @param backinfo
     */
    void getGoodsClassifty(String url, HttpBack<List<ClassiftyBean>> backinfo);

    /**
     * 获品牌
     * @param url
     * @param backinfo
     */
    void getGoodsBrand(String url, HttpBack<List<GoodsBrandBean>> backinfo);
}
