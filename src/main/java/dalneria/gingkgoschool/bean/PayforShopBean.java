/*
 * Holds the payment figures of one shop order as read-only values. The class never assigns them,
 * so each getter returns null until the object is filled from outside.
 */
package dalneria.gingkgoschool.bean;

/**
 * Payment data for a shop order. Every amount is decimal text.
 */
public class PayforShopBean {

    private String store_id;
    /**
     * Arithmetic on these amounts needs parsing first, preferably into a decimal type.
     */
    private String price;
    private String discount_price;
    private String coupon_price;
    private String mass;

    public String getStore_id() {
        return store_id;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getMass() {
        return mass;
    }
}
