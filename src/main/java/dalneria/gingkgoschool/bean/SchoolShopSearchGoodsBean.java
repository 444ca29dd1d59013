package dalneria.gingkgoschool.bean;

/**
 * A goods entry of a searched campus shop.
 */
public class SchoolShopSearchGoodsBean {

    private String title;
    private String img;
    private String price;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }
}
