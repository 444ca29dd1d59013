/*
 * Screen contract that receives shop order beans, plus a separate cancel callback.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

import java.util.List;

import dalneria.gingkgoschool.bean.ShopOrderListBean;

public interface IShopOrderListView extends IBaseView {
    void getShopOrderList(List<ShopOrderListBean> list);

    void cancel();
}
