/*
 * Extends IBaseView with one callback, getSchoolShopMainList, that hands the implementer a list of
 * SchoolsShopMainBean entries.
 */
package dalneria.gingkgoschool.ui.fragment.view_impl;

import java.util.List;

import dalneria.gingkgoschool.bean.SchoolsShopMainBean;
import dalneria.gingkgoschool.ui.activity.view_impl.IBaseView;

public interface ISchoolShopMainView extends IBaseView {
    void getSchoolShopMainList(List<SchoolsShopMainBean> list);
}
