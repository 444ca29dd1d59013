/*
 * Holds one goods entry as read-only text values. It has the same fields as SchoolMainGoodsBean
 * without the label.
 */
package dalneria.gingkgoschool.bean;

/**
 * A goods entry of a campus shop.
 */
public class SchoolShopGoodsBean {

    private String pro_id;
    private String store_id;
    private String title;
    private String img;
    private String price;
    private String sell_count;

    public String getPro_id() {
        return pro_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public String getSell_count() {
        return sell_count;
    }
}
