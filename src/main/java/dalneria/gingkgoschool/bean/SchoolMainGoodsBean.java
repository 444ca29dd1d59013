/*
 * Holds one goods entry as read-only text values. The class never assigns them, so each getter
 * returns null until the object is filled from outside.
 */
package dalneria.gingkgoschool.bean;

/**
 * A goods entry of the school page.
 */
public class SchoolMainGoodsBean {

    /**
     * Comes with a store_id, so both ids are at hand for opening this goods entry.
     */
    private String pro_id;
    private String store_id;
    private String title;
    private String img;
    private String price;
    private String sell_count;
    private String label;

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

    public String getLabel() {
        return label;
    }

    public String getPro_id() {
        return pro_id;
    }

    public String getStore_id() {
        return store_id;
    }
}
