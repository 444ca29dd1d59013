package dalneria.gingkgoschool.model.impl;

import dalneria.gingkgoschool.bean.TroubleResultBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

/**
 * Trouble list for one device. The result is a wrapper bean, not a list.
 */
public interface ITrouble {
    /**
     * 获取故障列表
     * @param url
     * @param deviceId
     * @param backinfo
     */
    void getTroubleList(String url, String deviceId, HttpBack<TroubleResultBean>backinfo);
}
