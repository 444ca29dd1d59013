/*
 * Holds consult information: begin, end and serve time strings, two fault phone numbers, an HTML
 * string, a title background and a list of YxMsg entries. Every value is stored and returned as
 * given; no parsing or checks happen here.
 */
package dalneria.gingkgoschool.bean;

import java.util.List;

public class ConsultBean {

    /**
     * Times are kept as Strings, so callers that compare or format them must parse them
     * themselves.
     */
    private String begin_time;
    private String end_time;
    private String consult;
    private String fault_phone;
    private String html;
    private String serve_time;
    private String fault_computer;
    /**
     * The only collection field. It stays null until setYx_msg is called.
     */
    private List<YxMsg> yx_msg;
    private String title_bg;

    public String getTitle_bg() {
        return title_bg;
    }

    public void setTitle_bg(String title_bg) {
        this.title_bg = title_bg;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible through this
     * bean.
     */
    public List<YxMsg> getYx_msg() {
        return yx_msg;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setYx_msg(List<YxMsg> yx_msg) {
        this.yx_msg = yx_msg;
    }

    public String getFault_computer() {
        return fault_computer;
    }

    public void setFault_computer(String fault_computer) {
        this.fault_computer = fault_computer;
    }

    public String getServe_time() {
        return serve_time;
    }

    public void setServe_time(String serve_time) {
        this.serve_time = serve_time;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getConsult() {
        return consult;
    }

    public void setConsult(String consult) {
        this.consult = consult;
    }

    public String getFault_phone() {
        return fault_phone;
    }

    public void setFault_phone(String fault_phone) {
        this.fault_phone = fault_phone;
    }

    /**
     * Returns the raw HTML string unchanged, or null if it was never set.
     */
    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }
}
