/*
 * Turns a tapped banner into navigation: initialize creates one shared BannerHelp, getInstance
 * hands it out, and setBannerBean stores the banner and its Context before dealData opens the
 * screen matching the banner's type. initialize must run before getInstance, which otherwise
 * throws IllegalStateException. Each accepted call overwrites the stored context and banner.
 */
package dalneria.gingkgoschool.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import dalneria.gingkgoschool.bean.BannerBean;
import dalneria.gingkgoschool.ui.activity.ArticleDetailsActivity;
import dalneria.gingkgoschool.ui.activity.GoodsDetailsActivity;
import dalneria.gingkgoschool.ui.activity.H5ToAndroidActivity;
import dalneria.gingkgoschool.ui.activity.school_circle.SchoolGoodsDetailsActivity;

public class BannerHelp {
    static  BannerHelp sInstance;
    private static String TAG = "BannerHelp";
    Context mContext;
    BannerBean mBannerBean;
    public static void initialize() {
        Log.d(TAG, "BannerHelp initializing...");
        if (sInstance == null) {
            // Double-checked creation: the second null test runs while holding the lock on
            // PreferenceManager.class, so two racing callers cannot both construct an instance.
            synchronized (PreferenceManager.class) {
                if (sInstance == null) {
                    sInstance = new BannerHelp();
                }
            }
        }
        Log.d(TAG, "BannerHelp initialized");
    }

    public static BannerHelp getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("BannerHelp was not initailized.");
        }

        return sInstance;
    }

    public void setBannerBean(BannerBean bean,Context context){
        // A null banner, an empty type or type "0" is ignored, so nothing is stored and no screen
        // opens.
        if(bean==null||TextUtils.isEmpty(bean.getType())||bean.getType().equals("0")){
            return;
        }
        mContext=context;
        mBannerBean=bean;
        dealData();
    }

    private void dealData() {

        // Types "1", "2" and "4" open detail screens by link_id, and "3" opens a web page by
        // link_url. Each case does nothing when its field is empty, and any other type is silently
        // ignored. For example, type "4" with link_id "12" starts SchoolGoodsDetailsActivity with
        // "12" and an empty third argument.
        switch (mBannerBean.getType()) {
            case "1":
                if(!TextUtils.isEmpty(mBannerBean.getLink_id())){
                    ArticleDetailsActivity.start(mContext,mBannerBean.getLink_id());
                }
                break;
            case "2":
                if(!TextUtils.isEmpty(mBannerBean.getLink_id())){
                    GoodsDetailsActivity.start(mContext,mBannerBean.getLink_id());
                }
                break;
            case "3":
                if(!TextUtils.isEmpty(mBannerBean.getLink_url())){
                    H5ToAndroidActivity.start(mContext,mBannerBean.getLink_url());
                }
                break;
            case "4":
                if(!TextUtils.isEmpty(mBannerBean.getLink_id())){
                    SchoolGoodsDetailsActivity.start(mContext,mBannerBean.getLink_id(),"");
                }
                break;
        }
    }
}
