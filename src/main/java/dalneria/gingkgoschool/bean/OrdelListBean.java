/*
 * Holds one repair order row as read-only text values. The class never assigns them, so each
 * getter returns null until the object is filled from outside.
 */
package dalneria.gingkgoschool.bean;

/**
 * A repair order row of the order list.
 */
public class OrdelListBean {

    private String oid;
    private String order_sn;
    private String repair_type_title;
    private String service_time;
    private String repair_price;
    private String status_title;
    /**
     * Arrives as text together with status_title. Its format is not checked here, so any parsing
     * must handle a null or malformed value.
     */
    private String status_color;
    private String button_title;

    public String getOid() {
        return oid;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getRepair_type_title() {
        return repair_type_title;
    }

    public String getService_time() {
        return service_time;
    }

    public String getRepair_price() {
        return repair_price;
    }

    public String getStatus_title() {
        return status_title;
    }

    public String getStatus_color() {
        return status_color;
    }

    public String getButton_title() {
        return button_title;
    }
}
