/*
 * Holds one product line as read-only text values. The class never assigns them, and
 * GoodsColorBean lists entries of this type as its children.
 */
package dalneria.gingkgoschool.bean;

/**
 * A shop product in one colour and model, as in the cart, an order or the details page.
 */
public class GoodsProductBean {

    private String product_id;
    private String spec_id;
    private String p_title;
    private String product_img;
    private String product_color;
    private String color;
    private String model_id;
    private String model;
    /**
     * The price and the count are both text, so a line total means parsing both and guarding
     * against null or non-numeric values.
     */
    private String price;
    private String count;

    public String getProduct_id() {
        return product_id;
    }

    public String getSpec_id() {
        return spec_id;
    }

    public String getP_title() {
        return p_title;
    }

    public String getProduct_img() {
        return product_img;
    }

    public String getProduct_color() {
        return product_color;
    }

    public String getColor() {
        return color;
    }

    public String getModel_id() {
        return model_id;
    }

    public String getModel() {
        return model;
    }

    public String getPrice() {
        return price;
    }

    public String getCount() {
        return count;
    }
}
