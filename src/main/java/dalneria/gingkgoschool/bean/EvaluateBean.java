/*
 * Holds one evaluation as read-only values that the class never assigns, so each getter returns
 * null until the object is filled from outside.
 */
package dalneria.gingkgoschool.bean;

import java.util.List;

/**
 * A user's evaluation of a product, with its pictures.
 */
public class EvaluateBean {

    private String name;
    /**
     * Membership is stored as text, not as a boolean.
     */
    private String is_member;
    private String add_time;
    private String goods;
    private String content;
    /**
     * This list of picture strings can be null or empty when the evaluation has no pictures.
     */
    private List<String> imgs;

    public String getName() {
        return name;
    }

    public String getIs_member() {
        return is_member;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getGoods() {
        return goods;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImgs() {
        return imgs;
    }
}
