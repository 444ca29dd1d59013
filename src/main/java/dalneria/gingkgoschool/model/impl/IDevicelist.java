/*
 * Device-list contract; with only a URL parameter, any school filter must be carried in that URL.
 */
package dalneria.gingkgoschool.model.impl;

import java.util.List;

import dalneria.gingkgoschool.bean.DeviceList;
import dalneria.gingkgoschool.network_utils.HttpBack;

public interface IDevicelist {
    /**
     * 根据学校获取设备列表
     * @param url
     * @param backinfo
     */
    void getDevicelist(String url,HttpBack<List<DeviceList>> backinfo);
}
