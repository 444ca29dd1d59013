/*
 * Holds one shop cart line: cart id, title, image, unit price, count, colour, model, description
 * and a selection flag, all text except the flag. The two filling constructors build a line
 * without a cart id, one with a description and the other with a model and colour; the no-argument
 * one leaves every field null.
 */
package dalneria.gingkgoschool.bean;

/**
 * A shop cart line, with the selection flag of the cart list.
 */
public class ShopCarGoodsBean {

    private String cart_id;
    private String p_title;
    private String product_img;
    private String unit_price;
    private String count;
    private String color;
    private String model;
    private String describe;
    /**
     * Starts false whichever constructor is used, and only setSeletor changes it.
     */
    private boolean isSeletor;

    public ShopCarGoodsBean() {
    }

    /**
     * Leaves model, color and cart_id null; only the description variant of the line is filled.
     */
    public ShopCarGoodsBean(String count, String unit_price, String product_img, String describe, String p_title) {
        this.count = count;
        this.unit_price = unit_price;
        this.product_img = product_img;
        this.describe = describe;
        this.p_title = p_title;
    }

    /**
     * Leaves describe and cart_id null; a caller that needs the id must call setCart_id
     * afterwards.
     */
    public ShopCarGoodsBean(String count, String unit_price, String product_img, String model, String color, String p_title) {
        this.count = count;
        this.unit_price = unit_price;
        this.product_img = product_img;
        this.model = model;
        this.color = color;
        this.p_title = p_title;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public String getP_title() {
        return p_title;
    }

    public String getProduct_img() {
        return product_img;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getColor() {
        return color;
    }

    public String getModel() {
        return model;
    }

    public String getDescribe() {
        return describe;
    }

    public boolean isSeletor() {
        return isSeletor;
    }

    public void setSeletor(boolean seletor) {
        isSeletor = seletor;
    }
}
