package dalneria.gingkgoschool.bean;

/**
 * A row of the school page: type "1" banner, "2" html, "3" recommended goods, "4" hot goods,
 * "5" shops, "6" exclusive shop.
 */
public class SchoolMainBean {

    private String type;
    private String title;
    private SchoolTypeBean data;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public SchoolTypeBean getData() {
        return data;
    }
}
