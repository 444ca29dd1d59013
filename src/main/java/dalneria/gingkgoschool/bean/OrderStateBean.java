package dalneria.gingkgoschool.bean;

/**
 * One step of a repair order's status history.
 */
public class OrderStateBean {

    private String status_title;
    private String add_time;
    private String desc;

    public String getStatus_title() {
        return status_title;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getDesc() {
        return desc;
    }
}
