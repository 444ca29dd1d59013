/*
 * Mall cart contract with the same shape as the school-shop cart: list ShopCarGoodsBean entries,
 * or fetch one product's GoodsColorBean options by productid.
 */
package dalneria.gingkgoschool.model.impl;

import java.util.List;

import dalneria.gingkgoschool.bean.GoodsColorBean;
import dalneria.gingkgoschool.bean.ShopCarGoodsBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

public interface IShopCarList {
    void getShopCarList(String url, HttpBack<List<ShopCarGoodsBean>> backint);

    void getShopProduct(String url, String productid, HttpBack<List<GoodsColorBean>> backint);
}
