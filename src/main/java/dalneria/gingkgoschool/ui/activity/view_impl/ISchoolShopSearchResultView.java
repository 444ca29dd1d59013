/*
 * Search result view contract with separate list callbacks for all results and for shops, both of
 * SchoolShopSearchBean, plus cancel.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

import java.util.List;

import dalneria.gingkgoschool.bean.SchoolShopSearchBean;

public interface ISchoolShopSearchResultView extends IBaseView{
    void getAllList(List<SchoolShopSearchBean> list);
    void getShopsList(List<SchoolShopSearchBean> list);
    void cancel();
}
