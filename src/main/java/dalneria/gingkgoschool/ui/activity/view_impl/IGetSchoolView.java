/*
 * View contract with one callback taking a list of SchoolBean; IAddressSetView and
 * IOrderMessageFilloutView extend it.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

import java.util.List;

import dalneria.gingkgoschool.bean.SchoolBean;

public interface IGetSchoolView extends IBaseView {
    void getSchool(List<SchoolBean> list);
}
