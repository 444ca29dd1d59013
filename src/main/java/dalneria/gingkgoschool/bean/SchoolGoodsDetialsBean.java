/*
 * Groups a product detail view: the product, its store, banner strings, a list of spec models, and
 * a details string.
 */
package dalneria.gingkgoschool.bean;

import java.util.List;

public class SchoolGoodsDetialsBean {
    private SchoolShopGoodsBean pro;
    private SchoolShopBean store;
    /**
     * Banner entries are plain Strings here, while other beans use BannerBean objects for their
     * banners.
     */
    private List<String> banner;
    /**
     * Each spec entry is a SchoolShopGoodsModelBean. The list is null until setSpec is called.
     */
    private List<SchoolShopGoodsModelBean> spec;
    private String details;

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public SchoolShopGoodsBean getPro() {
        return pro;
    }

    public void setPro(SchoolShopGoodsBean pro) {
        this.pro = pro;
    }

    public SchoolShopBean getStore() {
        return store;
    }

    public void setStore(SchoolShopBean store) {
        this.store = store;
    }

    public List<String> getBanner() {
        return banner;
    }

    public void setBanner(List<String> banner) {
        this.banner = banner;
    }

    public List<SchoolShopGoodsModelBean> getSpec() {
        return spec;
    }

    public void setSpec(List<SchoolShopGoodsModelBean> spec) {
        this.spec = spec;
    }
}
