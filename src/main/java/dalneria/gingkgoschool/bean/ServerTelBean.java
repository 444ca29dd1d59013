/*
 * Holds a service contact's title, time text and phone number, all strings read through getters
 * only.
 */
package dalneria.gingkgoschool.bean;

/**
 * A service contact entry.
 */
public class ServerTelBean {

    private String title;
    private String time;
    private String tel;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getTel() {
        return tel;
    }
}
