package dalneria.gingkgoschool.bean;

import java.util.List;

/**
 * A brand with its device groups.
 */
public class DeviceList {

    private String brand;
    private List<DeviceBean> device;

    public String getBrand() {
        return brand;
    }

    public List<DeviceBean> getDevice() {
        return device;
    }
}
