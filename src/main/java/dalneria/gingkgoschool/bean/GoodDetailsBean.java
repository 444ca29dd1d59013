/*
 * Holds one product's detail data as read-only values that the class never assigns.
 */
package dalneria.gingkgoschool.bean;

import java.util.List;

/**
 * Shop product details: banner pictures, HTML content and the colour specs.
 */
public class GoodDetailsBean {

    private String p_title;
    private String p_price;
    private String p_img;
    private String p_content;
    /**
     * A list of picture strings, the shape that Banner.setImages accepts as its List<?>.
     */
    private List<String> banner;
    /**
     * Each entry groups the products of one colour under that colour's picture.
     */
    private List<GoodsColorBean> spec;

    public String getP_title() {
        return p_title;
    }

    public String getP_price() {
        return p_price;
    }

    public String getP_img() {
        return p_img;
    }

    public String getP_content() {
        return p_content;
    }

    public List<String> getBanner() {
        return banner;
    }

    public List<GoodsColorBean> getSpec() {
        return spec;
    }
}
