package dalneria.gingkgoschool.bean;

/**
 * A banner picture and where it leads: type "1" article, "2" shop goods, "3" web page,
 * "4" school goods; empty or "0" means no link.
 */
public class BannerBean {

    private String img_url;
    private String type;
    private String link_id;
    private String link_url;

    public String getImg_url() {
        return img_url;
    }

    public String getType() {
        return type;
    }

    public String getLink_id() {
        return link_id;
    }

    public String getLink_url() {
        return link_url;
    }
}
