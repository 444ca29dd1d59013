/*
 * Holds the server base address and the login path that API.login posts to.
 */
package com.oblaria.baselibrary.api;

/**
 * <p>文件描述：请求url 地址配置类<p>
 */
public class UrlConfig {

    public static final String BASE_URL  ="http://www.app.example/Api/";//请求的基地址
    public static String LOGIN_URL       ="User/ajaxLogin";//登录

}
