package dalneria.gingkgoschool.model.impl;

import java.util.Map;

import dalneria.gingkgoschool.bean.UserBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

/**
 * 用户注册接口
 */

public interface IRegister {
    /**
     * 注册
     * @param url
     * @param params
     * @param backinfo
     */
    void register(String url, Map<String,String> params, HttpBack<UserBean> backinfo);
}
