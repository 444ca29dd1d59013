package dalneria.gingkgoschool.model.impl;

import java.util.Map;

import dalneria.gingkgoschool.network_utils.HttpBack;

/**
 * 获取短信验证码
 */

public interface IGetCode {
    /**
     * 获取验证码
     * @param url
     * @param param
     * @param backstring
     */
    void getCode(String url, Map<String,String>param, HttpBack<Boolean> backstring);

    /**
     * 获取图形验证码
     * @param url
     * @param backinfo
     */
    void getVerifyCode(String url,HttpBack<String>backinfo);
}
