/*
 * School-shop cart contract: list the cart's goods, or fetch the SchoolShopGoodsModelBean entries
 * of one product by productid.
 */
package dalneria.gingkgoschool.model.impl;

import java.util.List;

import dalneria.gingkgoschool.bean.SchoolShopCarGoodsBean;
import dalneria.gingkgoschool.bean.SchoolShopGoodsModelBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

public interface ISchoolShopCarList {
    void getShopCarList(String url, HttpBack<List<SchoolShopCarGoodsBean>> backint);

    /**
     * Results arrive through HttpBack.
     */
    void getShopProduct(String url, String productid, HttpBack<List<SchoolShopGoodsModelBean>> backint);
}
