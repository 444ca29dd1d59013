package dalneria.gingkgoschool.bean;

/**
 * A fault as stored on a repair order.
 */
public class OrderTroubleBean {

    private String fault_type;
    private String fault_level;
    private String fault_price;

    public String getFault_type() {
        return fault_type;
    }

    public String getFault_level() {
        return fault_level;
    }

    public String getFault_price() {
        return fault_price;
    }
}
