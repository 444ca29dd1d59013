/*
 * Quiz details view contract whose callback receives a list of QuizListBean together with a page
 * number.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

import java.util.List;

import dalneria.gingkgoschool.bean.QuizListBean;

public interface IQuizDetailsView extends IBaseView{
    void getQuizList(List<QuizListBean> list,int page);
}
