package dalneria.gingkgoschool.bean;

/**
 * A brand entry that also carries a selection flag for the list that shows it.
 */
public class GoodsBrandBean {

    private String b_id;
    private String brand;
    private boolean isSelector;

    public String getB_id() {
        return b_id;
    }

    public String getBrand() {
        return brand;
    }

    public boolean isSelector() {
        return isSelector;
    }

    public void setSelector(boolean selector) {
        isSelector = selector;
    }
}
