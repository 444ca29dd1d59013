/*
 * Holds one shop search result as two separate lists, articles and products, each filled through
 * its setter; both fields stay null until set, and the getters return the stored list itself.
 */
package dalneria.gingkgoschool.bean;

import java.util.List;

public class ShopSearchResultBean {
    List<ArticleDetailsBean> articleList;
    List<GoodsListBean> productList;

    public List<ArticleDetailsBean> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<ArticleDetailsBean> articleList) {
        this.articleList = articleList;
    }

    public List<GoodsListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<GoodsListBean> productList) {
        this.productList = productList;
    }
}
