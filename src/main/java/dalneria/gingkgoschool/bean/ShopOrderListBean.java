/*
 * Holds one row of a shop order list: order id, status, store, price, count and its products. The
 * order fields have getters only; the three m* strings are the only writable values.
 */
package dalneria.gingkgoschool.bean;

import java.util.List;

/**
 * A shop order row with its products. The m* labels are set by the list, not the server.
 */
public class ShopOrderListBean {

    private String s_order_id;
    private String s_order_status;
    private String store_id;
    private String store_name;
    private String price;
    private String count;
    /**
     * getProducts returns this same list object, so changes made through it alter this row.
     */
    private List<GoodsProductBean> products;
    /**
     * mFrist, mSecond and mStateText stay null until their setters run, so readers must allow for
     * null.
     */
    private String mFrist;
    private String mSecond;
    private String mStateText;

    public String getS_order_id() {
        return s_order_id;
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

    public String getPrice() {
        return price;
    }

    public String getCount() {
        return count;
    }

    public List<GoodsProductBean> getProducts() {
        return products;
    }

    public String getmFrist() {
        return mFrist;
    }

    public void setmFrist(String mFrist) {
        this.mFrist = mFrist;
    }

    public String getmSecond() {
        return mSecond;
    }

    public void setmSecond(String mSecond) {
        this.mSecond = mSecond;
    }

    public String getmStateText() {
        return mStateText;
    }

    public void setmStateText(String mStateText) {
        this.mStateText = mStateText;
    }
}
