package dalneria.gingkgoschool.model.impl;

import java.util.Map;

import dalneria.gingkgoschool.bean.UserBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

/**
 * Password reset answers with a UserBean, the same result type as login and register.
 */
public interface IFindPwd {
    /**
     * 重置密码
     * @param url
     * @param params
     * @param backinfo
     */
    void findPwd(String url, Map<String,String>params, HttpBack<UserBean> backinfo);
}
