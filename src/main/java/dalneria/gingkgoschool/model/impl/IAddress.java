package dalneria.gingkgoschool.model.impl;

import java.util.Map;

import dalneria.gingkgoschool.bean.UserAddressBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

/**
 * Address model. Both calls return void, so results arrive only through the HttpBack callback.
 */
public interface IAddress {
    /**
     * 保存地址
     * @param url
     * @param params
     * @param backinfo
     */
    void saveAddress(String url, Map<String,String> params, HttpBack<Boolean> backinfo);

    /**
     * 获取用户地址列表
     * @param url
     * @param backinfo
     */
    void getUserAddress(String url,HttpBack<UserAddressBean>backinfo);
}
