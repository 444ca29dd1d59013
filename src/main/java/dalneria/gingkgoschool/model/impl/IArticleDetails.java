package dalneria.gingkgoschool.model.impl;

import dalneria.gingkgoschool.bean.ArticleDetailsBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

/**
 * Article detail lookup. The article id is passed separately from the url.
 */
public interface IArticleDetails {
    /**
     *  获取文章详情
     * @param url
     * @param articleId
     * @param backinfo
     */
    void getArticleDetails(String url,String articleId,HttpBack<ArticleDetailsBean>backinfo);
}
