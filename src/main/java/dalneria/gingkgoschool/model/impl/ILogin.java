package dalneria.gingkgoschool.model.impl;

import java.util.Map;

import dalneria.gingkgoschool.bean.UserBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

/**
 * 用户登录
 */

public interface ILogin {
    /**
     * 登录操作
     * @param url
     * @param param
     * @param backstring
     */
    void login(String url, Map<String,String>param, HttpBack<UserBean> backstring);
}
