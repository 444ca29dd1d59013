/*
 * Holds one content block with left and right image strings, a title, a present string and a
 * store_id, all as Strings.
 */
package dalneria.gingkgoschool.bean;

public class SchoolMainHtmlBean {
    private String left_img;
    private String title;
    private String present;
    private String right_img;
    /**
     * store_id is a String, so callers that need a number must parse it.
     */
    private String store_id;

    /**
     * Getters simply return each field, giving null for any value that was never set.
     */
    public String getRight_img() {
        return right_img;
    }

    public void setRight_img(String right_img) {
        this.right_img = right_img;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getLeft_img() {
        return left_img;
    }

    public void setLeft_img(String left_img) {
        this.left_img = left_img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPresent() {
        return present;
    }

    public void setPresent(String present) {
        this.present = present;
    }
}
