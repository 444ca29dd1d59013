/*
 * Extends IBaseView with cancel, which takes no arguments, and getSchoolMainData, which delivers a
 * list of SchoolMainBean entries.
 */
package dalneria.gingkgoschool.ui.fragment.view_impl;

import java.util.List;

import dalneria.gingkgoschool.bean.SchoolMainBean;
import dalneria.gingkgoschool.ui.activity.view_impl.IBaseView;

public interface ISchoolMainView extends IBaseView {
    void cancel();

    void getSchoolMainData(List<SchoolMainBean> list);

}
