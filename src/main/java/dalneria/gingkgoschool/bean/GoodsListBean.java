package dalneria.gingkgoschool.bean;

/**
 * A product row of the shop lists. The hot and new flags are "true"/"false" text.
 */
public class GoodsListBean {

    private String p_id;
    private String p_title;
    private String p_price;
    private String p_img;
    private String is_hot;
    private String is_new;

    public String getP_id() {
        return p_id;
    }

    public String getP_title() {
        return p_title;
    }

    public String getP_price() {
        return p_price;
    }

    public String getP_img() {
        return p_img;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public String getIs_new() {
        return is_new;
    }
}
