/*
 * Holds one article row as read-only text values. The class never assigns them, so each getter
 * returns null until the object is filled from outside.
 */
package dalneria.gingkgoschool.bean;

/**
 * An article row of the store list.
 */
public class Commodity {

    private String a_id;
    private String a_title;
    private String a_desc;
    /**
     * The picture is a single string.
     */
    private String img;
    private String collect_num;
    private String view_num;

    public String getA_id() {
        return a_id;
    }

    public String getA_title() {
        return a_title;
    }

    public String getA_desc() {
        return a_desc;
    }

    public String getImg() {
        return img;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public String getView_num() {
        return view_num;
    }
}
