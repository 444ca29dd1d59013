/*
 * Category goods view contract: getClassityDetails delivers a list of SchoolShopGoodsBean and
 * cancal takes no arguments. SchoolShopGoodsClassityDetailsActivity implements both.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

import java.util.List;

import dalneria.gingkgoschool.bean.SchoolShopGoodsBean;

public interface ISchoolShopGoodsClassityDetailsView extends IBaseView{
    void getClassityDetails(List<SchoolShopGoodsBean> list);

    void cancal();
}
