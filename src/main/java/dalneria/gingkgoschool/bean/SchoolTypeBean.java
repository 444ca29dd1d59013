/*
 * Holds the lists and the exclusive shop for one view: banners, HTML blocks, recommended and hot
 * goods, recommended shops, and one SchoolExclusiveShopBean.
 */
package dalneria.gingkgoschool.bean;

import java.util.List;

public class SchoolTypeBean {
    /**
     * banner is the one field the constructor does not set, so it stays null until setBanner is
     * called.
     */
    List<BannerBean> banner;
    List<SchoolMainHtmlBean> html;
    List<SchoolMainGoodsBean> rec;
    List<SchoolMainGoodsBean> hot;
    List<SchoolShopBean> rec_shop;
    SchoolExclusiveShopBean exclusive;


    /**
     * Takes the five non-banner values in field order and stores them by reference. There is no
     * no-argument constructor, so every instance needs these arguments.
     */
    public SchoolTypeBean(List<SchoolMainHtmlBean> html, List<SchoolMainGoodsBean> rec, List<SchoolMainGoodsBean> hot, List<SchoolShopBean> rec_shop, SchoolExclusiveShopBean exclusive) {
        this.html = html;
        this.rec = rec;
        this.hot = hot;
        this.rec_shop = rec_shop;
        this.exclusive = exclusive;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<SchoolMainHtmlBean> getHtml() {
        return html;
    }

    public void setHtml(List<SchoolMainHtmlBean> html) {
        this.html = html;
    }

    /**
     * rec and hot have the same element type, so only the accessor used tells them apart.
     */
    public List<SchoolMainGoodsBean> getRec() {
        return rec;
    }

    public void setRec(List<SchoolMainGoodsBean> rec) {
        this.rec = rec;
    }

    public List<SchoolMainGoodsBean> getHot() {
        return hot;
    }

    public void setHot(List<SchoolMainGoodsBean> hot) {
        this.hot = hot;
    }

    public List<SchoolShopBean> getRec_shop() {
        return rec_shop;
    }

    public void setRec_shop(List<SchoolShopBean> rec_shop) {
        this.rec_shop = rec_shop;
    }

    public SchoolExclusiveShopBean getExclusive() {
        return exclusive;
    }

    public void setExclusive(SchoolExclusiveShopBean exclusive) {
        this.exclusive = exclusive;
    }
}
