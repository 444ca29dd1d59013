/*
 * Holds one shop's part of the cart as read-only values that the class never assigns.
 */
package dalneria.gingkgoschool.bean;

import java.util.List;

/**
 * A campus shop in the cart with its cart lines.
 */
public class SchoolShopCarGoodsBean {

    private String store_id;
    private String store_name;
    private String logo;
    /**
     * The cart lines for this shop. The list can be null or empty.
     */
    private List<SchoolShopGoodsModelBean> child;

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getLogo() {
        return logo;
    }

    public List<SchoolShopGoodsModelBean> getChild() {
        return child;
    }
}
