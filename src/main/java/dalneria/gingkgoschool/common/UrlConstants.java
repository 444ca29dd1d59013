/*
 * Builds every server endpoint URL once, when the class is first loaded. The two hosts come from
 * system properties with fixed defaults. Most endpoints append a controller/action path to
 * BaseUrl, which is the main host plus /Api/. The user agreement page hangs directly off the main
 * host, and the consult page off the second host.
 */
package dalneria.gingkgoschool.common;

/**
 * Url常量
 */
public class UrlConstants {

    /** The server's hosts; the system properties gingkgo.www and gingkgo.happy point them elsewhere. */
    private static final String WWW = System.getProperty("gingkgo.www", "http://www.school-app.example");
    /**
     * Both hosts are read once at class load, so setting either property later has no effect on
     * the URLs below.
     */
    private static final String HAPPY = System.getProperty("gingkgo.happy", "http://happy.school-app.example");

    /**
     * Must stay above every field that uses it, since Java rejects reading a static field by
     * simple name before its declaration. The derived URLs copy its value at load time, so
     * reassigning BaseUrl afterwards leaves them unchanged.
     */
    public static String BaseUrl = WWW + "/Api/";

    /**
     * Not under /Api/: this is the main host followed by /User/protocol.
     */
    public static String USER_PROTOCOL = WWW + "/User/protocol";//用户协议

    public static String CHECK_VESION_URL = BaseUrl + "Update/update";

    /**
     * With the default hosts this is the main host, then /Api/, then User/ajaxLogin.
     */
    public static String LOGIN_URL = BaseUrl + "User/ajaxLogin";

    public static String REGISTER_URL = BaseUrl + "User/ajaxReg";

    public static String REFRESH_ACCESS_TOKEN_URL = BaseUrl + "User/refresh_accessToken";

    public static String GETSCHOOL_URL = BaseUrl + "Index/getSchool";

    public static String GETYEAR_URL = BaseUrl + "Index/getYear";

    public static String GETSMSVERIFY_URL = BaseUrl + "User/getSmsVerify";

    public static String FINDPWD_URL = BaseUrl + "User/ajaxFindPwd";

    public static String INDEX_OFTEN_URL = BaseUrl + "Index/index_often";

    public static String DEVICELIST_URL = BaseUrl + "Index/deviceList";

    public static String SELECTFAULT_URL = BaseUrl + "Index/selectFault";

    public static String RECOVER_URL = BaseUrl + "Index/recover";

    public static String SEARCHDEVICE_URL = BaseUrl + "Index/searchDevice";

    public static String ORDERLIST_URL = BaseUrl + "Order/orderList";

    public static String ORDERINFO_URL = BaseUrl + "Order/orderInfo";

    public static String SUBMITORDER_URL = BaseUrl + "Order/submitOrder";

    public static String GETREASON_URL = BaseUrl + "Index/getReason";

    public static String CANCELORDER_URL = BaseUrl + "Order/cancelOrder";

    /**
     * Address endpoints live under the ShopOrder controller, not User.
     */
    public static String MODIFYADDRESS_URL = BaseUrl + "ShopOrder/modifyUserAddress";

    public static String GETUSERADDRESS_URL = BaseUrl + "ShopOrder/getUserAddress";

    /**
     * Repair orders pay through the Pay controller; shop order payment info comes from
     * PAYINFO_URL.
     */
    public static String PAY_URL = BaseUrl + "Pay/index";

    public static String GETARTICLELIST_URL = BaseUrl + "Shop/ajaxGetArticleList";

    public static String AJAXGETSHOPHARDWARE_URL = BaseUrl + "Shop/ajaxGetShopHardware";

    public static String GETARTICLEINFO_URL = BaseUrl + "Shop/ajaxGetArticleInfo";

    public static String AJAXSHOPPRODETAIL_URL = BaseUrl + "Shop/ajaxShopProDetail1";

    public static String AJAXADDSHOPCART_URL = BaseUrl + "ShopOrder/ajaxAddShopCart";

    public static String AJAXGETCARTCOUNT_URL = BaseUrl + "ShopOrder/ajaxGetCartCount";

    public static String AJAXGETSHOPCART_URL = BaseUrl + "ShopOrder/ajaxGetShopCart";

    public static String MODIFYSHOPCARTCOUNT_URL = BaseUrl + "ShopOrder/modifyShopCartCount";

    public static String AJAXGETCARTINFO_URL = BaseUrl + "ShopOrder/ajaxGetCartInfo1";

    public static String AJAXMODIFYCART_URL = BaseUrl + "ShopOrder/ajaxModifyCart";

    public static String DELSHOPCART_URL = BaseUrl + "ShopOrder/delShopCart";

    public static String AJAXSUBMITSHOPORDER_URL = BaseUrl + "ShopOrder/ajaxSubmitShopOrder";

    public static String AJAXGOSHOPORDER_URL = BaseUrl + "ShopOrder/ajaxGoShopOrder";

    public static String AJAXSHOPORDERLIST_URL = BaseUrl + "ShopOrder/ajaxShopOrderList";

    public static String AJAXCANCELSHOPORDER_URL = BaseUrl + "ShopOrder/ajaxCancelShopOrder";

    public static String FINISHSHOPORDER_URL = BaseUrl + "ShopOrder/finishShopOrder";

    public static String AJAXSHOPORDERINFO_URL = BaseUrl + "ShopOrder/ajaxShopOrderInfo";

    public static String SEARCHSHOWKEYWORD_URL = BaseUrl + "Shop/searchShowKeyword";

    public static String SEARCHSHOPDATA_URL = BaseUrl + "Shop/searchShopData";

    public static String SHOPPRODUCTLIST_URL = BaseUrl + "Shop/shopProductList";
    /**
     * Coupons are listed through UserCenter but applied through Order.
     */
    public static String COUPONLIST_URL = BaseUrl + "UserCenter/couponList";//优惠卷列表
    public static String USECOUPON_URL = BaseUrl + "Order/useCoupon";//优惠卷
    public static String PAYINFO_URL = BaseUrl + "ShopOrder/payinfo";
    public static String AJAXGETSHOPBRAND_URL = BaseUrl + "Shop/ajaxGetShopBrand";
    public static String BANNER_URL = BaseUrl + "Index/banner";
    public static String SHOP_BANNER_URL = BaseUrl + "Shop/shop_banner";
    public static String IMGVERIFY_URL = BaseUrl + "User/imgVerify";
    /**
     * Not the same endpoint as COMMENT_ADDCOMMENT_URL: this one posts to the ShopOrder controller,
     * that one to Comment.
     */
    public static String ADDCOMMENT_URL = BaseUrl + "ShopOrder/addComment";

    /**
     * Path case is kept as written, e.g. ShowComment with a capital S, as are ProductClassDetails
     * and SubmitCampusOrder below.
     */
    public static String SHOWCOMMENT_URL = BaseUrl + "Shop/ShowComment";
    public static String SHOPQUESTIONINFOLIST_URL = BaseUrl + "Shop/shopQuestionInfoList";
    public static String SHOPQUESTIONLIST_URL = BaseUrl + "Shop/shopQuestionList";
    public static String SUBMITQUESTION_URL = BaseUrl + "ShopOrder/submitQuestion";
    public static String ANSWERQUESTION_URL = BaseUrl + "ShopOrder/answerQuestion";
    public static String QUESTIONDETAIL_URL = BaseUrl + "Shop/questionDetail";

    //校园店
    public static String CAMPUS_URL = BaseUrl + "Campus/index";
    /**
     * These store lookups sit under the Campus controller; only campus order submission below goes
     * through ShopOrder.
     */
    public static String CAMPUSSEARCHKEYWORD_URL = BaseUrl + "Campus/campusSearchKeyword";
    public static String SEARCHCAMPUSDATA_URL = BaseUrl + "Campus/searchCampusData";
    public static String STOREPRODUCTCLASS_URL = BaseUrl + "Campus/storeProductClass";
    public static String PRODUCTCLASSDETAILS_URL = BaseUrl + "Campus/ProductClassDetails";
    public static String STOREHEAD_URL = BaseUrl + "Campus/storeHead";
    public static String STOREDETAILS_URL = BaseUrl + "Campus/storeDetails";
    public static String STOREPROTYPE_URL = BaseUrl + "Campus/storeProType";
    public static String STOREPRODUCTDETAILS_URL = BaseUrl + "Campus/storeProductDetails";
    public static String SUBMITCAMPUSORDER_URL = BaseUrl + "ShopOrder/SubmitCampusOrder";
    /**
     * Unlike its neighbours, this one is built on the second host rather than BaseUrl.
     */
    public static String CONSULT_URL = HAPPY + "/main/fix/index";//咨询地址

    //评论
    public static String COMMENTLIST_URL = BaseUrl + "Comment/commentList";
    public static String COMMENT_ADDCOMMENT_URL = BaseUrl + "Comment/addComment";

}
