/*
 * Quiz view contract with a QuizListBean list callback and a no-argument cancel.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

import java.util.List;

import dalneria.gingkgoschool.bean.QuizListBean;

public interface IQuizView extends IBaseView{
    void getQuizList(List<QuizListBean> list);
    void cancel();
}
