/*
 * Holds one article's details as read-only values: there is a getter for each field, and the class
 * never assigns them, so each getter returns null until the object is filled from outside.
 */
package dalneria.gingkgoschool.bean;

import java.util.List;

/**
 * An article with its HTML content, counters and the products it links to.
 */
public class ArticleDetailsBean {

    private String a_id;
    private String a_title;
    private String a_desc;
    private String a_content;
    private String a_search_img;
    /**
     * The counters are text, so any arithmetic on them first needs parsing and a check for null.
     */
    private String collect_num;
    private String view_num;
    private String like_num;
    /**
     * Linked products reuse the shop list's row type, so the same row display can show them.
     */
    private List<GoodsListBean> link_product_list;

    public String getA_id() {
        return a_id;
    }

    public String getA_title() {
        return a_title;
    }

    public String getA_desc() {
        return a_desc;
    }

    public String getA_content() {
        return a_content;
    }

    public String getA_search_img() {
        return a_search_img;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public String getView_num() {
        return view_num;
    }

    public String getLike_num() {
        return like_num;
    }

    public List<GoodsListBean> getLink_product_list() {
        return link_product_list;
    }
}
