/*
 * Category list view contract with one callback taking SchoolShopGoodsClassityBean items;
 * ShopGoodsClassityActivity implements it.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

import java.util.List;

import dalneria.gingkgoschool.bean.SchoolShopGoodsClassityBean;

public interface IShopGoodsClassityView extends IBaseView {
    void getGoodsClassityData(List<SchoolShopGoodsClassityBean> list);
}
