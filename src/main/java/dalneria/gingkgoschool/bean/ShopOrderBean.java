package dalneria.gingkgoschool.bean;

/**
 * A placed shop order, as needed to pay for it.
 */
public class ShopOrderBean {

    private String shop_oid;
    private String order_type;

    public String getShop_oid() {
        return shop_oid;
    }

    public String getOrder_type() {
        return order_type;
    }
}
