/*
 * Shop cart view contract. The cart list comes with a float total price, and further callbacks
 * deliver product models, colors, and change and quantity-change confirmations.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

import java.util.List;

import dalneria.gingkgoschool.bean.GoodsProductBean;
import dalneria.gingkgoschool.bean.ShopCarGoodsBean;

public interface IShopCarView extends IBaseView{
    void getShopCarList(List<ShopCarGoodsBean> list,float allTotalPrice);

    void getGoodsDetailsModels(List<GoodsProductBean> models);

    void getGoodsDetailsColors(List<String> colors);

    void changeSuccessful();

    void changeNumSuccessful();
}
