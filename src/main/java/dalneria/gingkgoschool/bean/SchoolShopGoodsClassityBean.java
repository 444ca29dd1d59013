package dalneria.gingkgoschool.bean;

/**
 * A goods column of a campus shop.
 */
public class SchoolShopGoodsClassityBean {

    private String column_id;
    private String name;

    public String getColumn_id() {
        return column_id;
    }

    public String getName() {
        return name;
    }
}
