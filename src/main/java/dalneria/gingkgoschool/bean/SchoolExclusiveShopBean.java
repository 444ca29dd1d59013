/*
 * Holds the exclusive shop's data as read-only values. The class never assigns them, so each
 * getter returns null until the object is filled from outside.
 */
package dalneria.gingkgoschool.bean;

import java.util.List;

/**
 * The exclusive shop of the school page.
 */
public class SchoolExclusiveShopBean {

    private String store_id;
    private String store_name;
    private String logo;
    private String big_img;
    private String desc;
    /**
     * A flag stored as text rather than a boolean.
     */
    private String is_collection;
    /**
     * Picture strings, one per entry. The list can be null or empty.
     */
    private List<String> pro_img;

    public String getStore_name() {
        return store_name;
    }

    public String getLogo() {
        return logo;
    }

    public String getBig_img() {
        return big_img;
    }

    public String getDesc() {
        return desc;
    }

    public String getIs_collection() {
        return is_collection;
    }

    public List<String> getPro_img() {
        return pro_img;
    }

    public String getStore_id() {
        return store_id;
    }
}
