/*
 * Shop order details view contract with one callback receiving a ShopOrderDetailsResultBean.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

import dalneria.gingkgoschool.bean.ShopOrderDetailsResultBean;

public interface IShopOrderDetailsView extends IBaseView{
    void getShopOrderDetailsResultBean(ShopOrderDetailsResultBean bean);
}
