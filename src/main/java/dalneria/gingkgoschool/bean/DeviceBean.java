package dalneria.gingkgoschool.bean;

import java.util.List;

/**
 * A group of phones of one brand, shown under its title.
 */
public class DeviceBean {

    private String title;
    private List<PhoneBean> data;

    public String getTitle() {
        return title;
    }

    public List<PhoneBean> getData() {
        return data;
    }
}
