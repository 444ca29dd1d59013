/*
 * Provides one process-wide AppConstants object whose public fields hold mutable state that
 * screens share: settings flags, the chosen school, chosen goods and selections, coupon lists, a
 * device token and one shared Gson. getInctance() creates the object on its first call and returns
 * that same object afterwards, so every writer and reader sees the same fields.
 */
package dalneria.gingkgoschool.common;

import com.google.gson.Gson;

import java.util.List;

import dalneria.gingkgoschool.bean.DiscountBean;
import dalneria.gingkgoschool.bean.GoodsProductBean;
import dalneria.gingkgoschool.bean.SchoolBean;
import dalneria.gingkgoschool.bean.SchoolShopGoodsModelBean;
import dalneria.gingkgoschool.bean.ShopCarGoodsBean;

public class AppConstants {
    static AppConstants mConstants;

    public boolean isAutomateContacts = false;
    public boolean isAutomatePic = false;
    public boolean isAutomateVideo = false;
    /**
     * Wi-Fi loading starts on, while the three automate flags start off.
     */
    public boolean isWifiLoad = true;//默认打开
    public String mSchoolId;
    public String mSchoolName;
    public GoodsProductBean mSeleGoodsProductBean;
    public List<SchoolBean> mSchoolBeen;
    public Gson mGson = new Gson();
    public List<DiscountBean> mUseList;
    public List<DiscountBean> mUnUseList;
    public String mProdictTitle;
    public String mProdictNum;
    public List<ShopCarGoodsBean> mSelectorList;
    public List<SchoolShopGoodsModelBean> mSchoolSelectorList;
    public SchoolShopGoodsModelBean mSchoolShopGoodsModelBean;
    public String device_token;

    public static AppConstants getInctance() {
        if (mConstants == null) {
            mConstants = new AppConstants();
        }
        return mConstants;

    }
}
