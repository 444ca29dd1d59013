/*
 * Holds one phone model as read-only text values that the class never assigns.
 */
package dalneria.gingkgoschool.bean;

/**
 * A phone model.
 */
public class PhoneBean {

    private String d_id;
    private String brand;
    private String device;
    private String img;

    public String getD_id() {
        return d_id;
    }

    public String getBrand() {
        return brand;
    }

    public String getDevice() {
        return device;
    }

    public String getImg() {
        return img;
    }
}
