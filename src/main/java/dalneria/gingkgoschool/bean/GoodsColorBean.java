package dalneria.gingkgoschool.bean;

import java.util.List;

/**
 * A product colour (its picture) with the products of that colour.
 */
public class GoodsColorBean {

    private String img;
    private List<GoodsProductBean> children;

    public String getImg() {
        return img;
    }

    public List<GoodsProductBean> getChildren() {
        return children;
    }
}
