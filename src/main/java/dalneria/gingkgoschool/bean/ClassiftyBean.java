/*
 * Holds one category entry with id, hardware name, sort value and background image string, plus a
 * selection flag that setters change in place.
 */
package dalneria.gingkgoschool.bean;

public class ClassiftyBean {

    private String h_id;
    private String hardware;
    /**
     * sort is kept as a String, so any ordering by it is textual unless callers parse it.
     */
    private String sort;
    private String bg_img;
    /**
     * A primitive boolean that starts false, whereas the String fields start null.
     */
    private boolean isSelector;

    public boolean isSelector() {
        return isSelector;
    }

    /**
     * The property name is "selector" in both the getter and the setter, not "isSelector".
     */
    public void setSelector(boolean selector) {
        isSelector = selector;
    }

    public String getH_id() {
        return h_id;
    }

    public void setH_id(String h_id) {
        this.h_id = h_id;
    }

    public String getHardware() {
        return hardware;
    }

    public void setHardware(String hardware) {
        this.hardware = hardware;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getBg_img() {
        return bg_img;
    }

    public void setBg_img(String bg_img) {
        this.bg_img = bg_img;
    }
}
