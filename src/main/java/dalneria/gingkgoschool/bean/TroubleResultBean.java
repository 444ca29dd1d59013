package dalneria.gingkgoschool.bean;

import java.util.List;

/**
 * A device with the fault groups it can be repaired for.
 */
public class TroubleResultBean {

    private PhoneBean device_info;
    private List<FaultListBean> faultList;

    public PhoneBean getDevice_info() {
        return device_info;
    }

    public List<FaultListBean> getFaultList() {
        return faultList;
    }
}
