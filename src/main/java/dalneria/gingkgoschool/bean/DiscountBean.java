/*
 * Holds one coupon. The server fields are read-only text, with dates, price and status included.
 */
package dalneria.gingkgoschool.bean;

/**
 * A discount coupon, with the selection flag of the coupon list.
 */
public class DiscountBean {

    private String coupon_id;
    private String title;
    private String t_title;
    private String price;
    private String min_price_title;
    private String begin_time;
    private String validate_time;
    private String status;
    private String type;
    /**
     * This is the only field with a setter. It starts as false and is flipped by the coupon list
     * to mark the user's choice.
     */
    private boolean isSeletor;

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getTitle() {
        return title;
    }

    public String getT_title() {
        return t_title;
    }

    public String getPrice() {
        return price;
    }

    public String getMin_price_title() {
        return min_price_title;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getValidate_time() {
        return validate_time;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public boolean isSeletor() {
        return isSeletor;
    }

    public void setSeletor(boolean seletor) {
        isSeletor = seletor;
    }
}
