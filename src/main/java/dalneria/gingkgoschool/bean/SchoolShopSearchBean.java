/*
 * Holds one campus shop returned by a search: its id, name, logo, and sales and collect counts as
 * strings, and two goods lists, child and pro_info, both of SchoolShopSearchGoodsBean, all read
 * through getters only.
 */
package dalneria.gingkgoschool.bean;

import java.util.List;

/**
 * A campus shop found by a search, with some of its goods.
 */
public class SchoolShopSearchBean {

    private String store_id;
    private String store_name;
    private String logo;
    private String sales_num;
    private String collect_num;
    /**
     * The getters hand back these lists as stored, so either may be null if it was never filled.
     */
    private List<SchoolShopSearchGoodsBean> child;
    private List<SchoolShopSearchGoodsBean> pro_info;

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getLogo() {
        return logo;
    }

    public String getSales_num() {
        return sales_num;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public List<SchoolShopSearchGoodsBean> getChild() {
        return child;
    }

    public List<SchoolShopSearchGoodsBean> getPro_info() {
        return pro_info;
    }
}
