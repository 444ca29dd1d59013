package dalneria.gingkgoschool.bean;

/**
 * A row of a campus shop page: type "1" banner, "2" hot, "3" more, "4" coupons.
 */
public class SchoolsShopMainBean {

    private String type;
    private String column_id;
    private String name;
    private SchoolShopTypeBean data;

    public String getType() {
        return type;
    }

    public String getColumn_id() {
        return column_id;
    }

    public String getName() {
        return name;
    }

    public SchoolShopTypeBean getData() {
        return data;
    }
}
