/*
 * Holds the details of one shop order: its id, serial, status, store, receiver name, phone and
 * address, price, and four times for placing, paying, shipping and finishing. Every value is a
 * string with a getter only.
 */
package dalneria.gingkgoschool.bean;

/**
 * Shop order details.
 */
public class ShopOrderDetailsBean {

    private String s_order_id;
    private String s_order_sn;
    private String s_order_status;
    private String store_id;
    private String store_name;
    private String name;
    private String phone;
    private String address;
    private String price;
    /**
     * All four times are kept as raw strings, so any formatting or parsing is left to the caller.
     */
    private String add_time;
    private String pay_time;
    private String express_time;
    private String finish_time;

    public String getS_order_id() {
        return s_order_id;
    }

    public String getS_order_sn() {
        return s_order_sn;
    }

    public String getS_order_status() {
        return s_order_status;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getPrice() {
        return price;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getExpress_time() {
        return express_time;
    }

    public String getFinish_time() {
        return finish_time;
    }
}
