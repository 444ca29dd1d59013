/*
 * Classify view contract with one callback taking a list of ClassiftyBean, plus the dialog pair.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

import java.util.List;

import dalneria.gingkgoschool.bean.ClassiftyBean;

public interface IClassifyView extends IBaseView{
    void getClassifyList(List<ClassiftyBean> list);
}
