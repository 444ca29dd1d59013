/*
 * View contract for shop search results: goods and article lists arrive through separate
 * callbacks, plus a cancel callback.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

import java.util.List;

import dalneria.gingkgoschool.bean.ArticleDetailsBean;
import dalneria.gingkgoschool.bean.GoodsListBean;

public interface IShopSearchResultView extends IBaseView {
    void getGoodsList(List<GoodsListBean> list);

    void getArticleList(List<ArticleDetailsBean> result);

    void cancel();
}
