/*
 * Article details view contract that receives one ArticleDetailsBean, plus the IBaseView dialog
 * pair.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

import dalneria.gingkgoschool.bean.ArticleDetailsBean;

public interface IArticleDetailsView extends IBaseView{
    void getArticleDetails(ArticleDetailsBean bean);
}
