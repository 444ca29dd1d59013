/*
 * Holds one campus shop as read-only text values. The class never assigns them, so each getter
 * returns null until the object is filled from outside.
 */
package dalneria.gingkgoschool.bean;

/**
 * A campus shop.
 */
public class SchoolShopBean {

    private String store_id;
    private String store_name;
    private String logo;
    private String store_img;
    private String level;
    /**
     * The counters are text, so any arithmetic on them first needs parsing and a check for null.
     */
    private String sales_num;
    private String collect_num;
    private String store_phone;

    public String getStore_name() {
        return store_name;
    }

    public String getLogo() {
        return logo;
    }

    public String getStore_img() {
        return store_img;
    }

    public String getLevel() {
        return level;
    }

    public String getSales_num() {
        return sales_num;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public String getStore_id() {
        return store_id;
    }
}
