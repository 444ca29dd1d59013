/*
 * Screen contract that receives a list of DeviceList entries for display.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

import java.util.List;

import dalneria.gingkgoschool.bean.DeviceList;

public interface IYourDeviceView extends IBaseView {
    void getDeviceList(List<DeviceList> deviceLists);
}
