/*
 * Sends a login request: puts phone, pass and type into a new map and posts it to the login path
 * through HttpManager, which reports the outcome to the given callback.
 */
package com.oblaria.baselibrary.api;

import com.jady.retrofitclient.HttpManager;
import com.jady.retrofitclient.callback.HttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>文件描述：请求接口类<p>
 *
 */
public class API {

    /*
    * 向服务器发请求模板
    **/
    //登录
    public static void login(String phone, String pass, String type  ,HttpCallback callback){
        Map<String ,Object> parameters = new HashMap<>();
        parameters.put("phone" , phone);
        parameters.put("pass",pass);
        parameters.put("type",type);
        HttpManager.post(UrlConfig.LOGIN_URL,parameters,callback);
    }
}
