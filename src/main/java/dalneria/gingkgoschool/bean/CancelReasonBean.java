package dalneria.gingkgoschool.bean;

/**
 * A reason for cancelling an order, with the selection flag of the reason list.
 */
public class CancelReasonBean {

    private String reason_id;
    private String reason_title;
    private boolean isSelector;

    public CancelReasonBean() {
    }

    public CancelReasonBean(String reason_id, String reason_title) {
        this.reason_id = reason_id;
        this.reason_title = reason_title;
    }

    public String getReason_id() {
        return reason_id;
    }

    public String getReason_title() {
        return reason_title;
    }

    public boolean isSelector() {
        return isSelector;
    }

    public void setSelector(boolean selector) {
        isSelector = selector;
    }
}
