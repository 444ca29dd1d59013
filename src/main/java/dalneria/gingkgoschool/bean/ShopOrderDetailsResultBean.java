/*
 * Pairs one ShopOrderDetailsBean with the list of GoodsProductBean items in that shop order.
 */
package dalneria.gingkgoschool.bean;

import java.util.List;

public class ShopOrderDetailsResultBean {
    ShopOrderDetailsBean shopOrder;
    /**
     * The stored list is returned as is, so callers share and may change the same list.
     */
    List<GoodsProductBean> shopOrderProduct;

    public ShopOrderDetailsBean getShopOrder() {
        return shopOrder;
    }

    public void setShopOrder(ShopOrderDetailsBean shopOrder) {
        this.shopOrder = shopOrder;
    }

    public List<GoodsProductBean> getShopOrderProduct() {
        return shopOrderProduct;
    }

    public void setShopOrderProduct(List<GoodsProductBean> shopOrderProduct) {
        this.shopOrderProduct = shopOrderProduct;
    }
}
