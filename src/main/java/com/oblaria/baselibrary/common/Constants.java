/*
 * Shared constants: server addresses, app identifiers, service phone numbers and their cache keys,
 * order and payment type codes, preference keys for the logged-in user, order state and action
 * labels, search history keys, refresh messages and the avatar file name.
 */
package com.oblaria.baselibrary.common;

/**
 * 文件描述：全局常量
 * <p>
 */
public interface Constants {

    //接口地址
    String IMAGE_BASE           ="http://www.app.example";
    /**
     * The only numeric constant here: a page size of 8.
     */
    int PAGE_MAX                = 8;

    String APP_ID               ="YOUR_APP_ID";
    String APP_SECRET           ="http://api.app.example";

    //维修项目常量
    String SERVICE_MAINTAIN_TEL_CACHE ="service_maintain_tel_cache";
    String SERVICE_MAINTAIN_TEL ="10000000000";
    String SERVICE_TEL_CACHE = "service_tel_cache";
    String SERVICE_TEL = "000-00000000";

    /**
     * Order type codes run from "1" to "4" and are held as strings, so compare them with equals.
     */
    String MAINTAIN_ORDER_TYPE ="1";
    String VIP_ORDER_TYPE ="2";
    String SHOP_ORDER_TYPE ="3";
    String SCHOOL_BIG_ORDER_TYPE ="4";

    String APP_INDEX            ="app_index";
    String PRODUCT              ="product";
    String ARTICLE              ="article";

    /*******************支付方式*******************************/
    String ALILY_PAYFOR_TYPE    ="1";
    String WEICHAT_APP_ID       ="YOUR_WECHAT_APP_ID";
    /**
     * Payment type code "2"; the other payment type above is "1".
     */
    String WEICHAT_PAYFOR_TYPE  ="2";



    /*******************用户登录携带参数管理*******************************/
    String USERBEAN     = "userbean";
    /**
     * These values are the key names themselves, not user data.
     */
    String UID          = "uid";
    String REALLY_NAME  = "really_name";
    String TOKEN        = "token";
    String SALT         = "salt";
    String DEVICE_TOKEN = "device_token";

    String SHOP_ORDER_DETAILS = "订单详情";


    /********全部   GO 去支付*******/
    String STATE_1      = "已下单";
    String PAYFOR       = "支付";
    String ORDER_PAYFOR = "付款";
    String ORDER_DEL    = "取消";

    /********待付款  GO 去支付*******/
    String STATE_2          = "已支付";
    String ORDER_DETAILS    ="详情";
    String CANSEL_ORDER     ="取消订单";

    /********待发货  GO 我要发货*******/
    String STATE_3 ="配送中";
    String CHECK_LOGISTICS  ="查看物流";
    String DELIVER_ORDER    ="我要发货";
    /********待收货  GO 确认收货*******/
    String STATE_4="已收货";
    String CONFIL_ORDER     ="确认收货";
    /********待评价  GO 去评价*******/
    String GOTO_EVALUATE    ="去评价";
    /**
     * Cancelled-order label, kept separate from the numbered states 1 to 4.
     */
    String STATE_10         ="已取消";

    String SCHOOL_SEARCH_HISTORY ="school_search_history";

    String SHOP_SEARCH_HISTORY  ="shop_search_history";
    //刷新和加载更多
    String REFRESH_DATA         ="正在更新数据..";
    /**
     * Same text as TextConstant.REFRESH_DATA_OVER; changing one does not change the other.
     */
    String REFRESH_DATA_OVER    ="数据更新完毕!";
    //头像名字
    String IMAGE_NAME           ="output_image.jpg";
    /**
     * Keys for the login state and for the stored phone number and password.
     */
    String LOGIN_STATE          = "login_state";
    String USER_PHONE           = "user_phone";
    String USER_PWD             = "user_password";
}
