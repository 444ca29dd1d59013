/*
 * Evaluation list view contract with one callback taking a list of EvaluateBean.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

import java.util.List;

import dalneria.gingkgoschool.bean.EvaluateBean;

public interface  IEvaluateView extends IBaseView{
    void getEvaluateList(List<EvaluateBean> list);
}
