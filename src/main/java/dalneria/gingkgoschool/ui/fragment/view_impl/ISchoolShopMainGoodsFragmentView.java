/*
 * Extends IBaseView with cancel, which takes no arguments, and getSchoolShopList, which delivers a
 * list of SchoolShopGoodsBean entries.
 */
package dalneria.gingkgoschool.ui.fragment.view_impl;

import java.util.List;

import dalneria.gingkgoschool.bean.SchoolShopGoodsBean;
import dalneria.gingkgoschool.ui.activity.view_impl.IBaseView;

public interface ISchoolShopMainGoodsFragmentView extends IBaseView {
    void cancel();

    void getSchoolShopList(List<SchoolShopGoodsBean> list);
}
