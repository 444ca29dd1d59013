/*
 * Holds one campus product spec, which also serves as a campus cart line: its ids, names, image,
 * price and count as strings, plus a selection flag. Only the store id, image, count and flag have
 * setters, so those are the only values a caller can change after the object is filled.
 */
package dalneria.gingkgoschool.bean;

/**
 * A spec of a campus product, also a campus cart line, with its selection flag.
 */
public class SchoolShopGoodsModelBean {

    private String cart_id;
    private String spec_id;
    private String store_id;
    private String pro_name;
    private String title;
    private String img;
    private String price;
    /**
     * Count and price are text, so a caller doing sums must parse them first.
     */
    private String count;
    private boolean isSeletor;

    public String getCart_id() {
        return cart_id;
    }

    public String getSpec_id() {
        return spec_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getPro_name() {
        return pro_name;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPrice() {
        return price;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public boolean isSeletor() {
        return isSeletor;
    }

    public void setSeletor(boolean seletor) {
        isSeletor = seletor;
    }
}
