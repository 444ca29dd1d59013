/*
 * Holds the values of a repair order form as it is filled in: a numeric type, address, note,
 * phone, time, university and qq, each with a getter and a setter.
 */
package dalneria.gingkgoschool.bean;

/**
 * The repair order form: type 1 is a home visit.
 */
public class SubmitOrderBean {

    /**
     * Being an int, it reads 0 until setType runs, which is not the home-visit value 1.
     */
    private int type;
    /**
     * Every string field stays null until its own setter is called.
     */
    private String address;
    private String note;
    private String phone;
    private String time;
    private String university;
    private String qq;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUniversity() {
        return university;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }
}
