/*
 * Holds a delivery address's receiver name, phone, address text and school, all strings read
 * through getters only.
 */
package dalneria.gingkgoschool.bean;

/**
 * A user's delivery address.
 */
public class UserAddressBean {

    private String name;
    private String phone;
    private String address;
    private String school;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getSchool() {
        return school;
    }
}
