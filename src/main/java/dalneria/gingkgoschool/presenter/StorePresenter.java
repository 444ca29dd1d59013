/*
 * Loads the app-store screen: a paged article list and a banner list, both chosen by a link type.
 * One map holds page, a fixed page size of 8 and link_type; setType changes link_type and setPage
 * keeps it. The callbacks store each response in a field and post a message code to the inherited
 * handler. result sends the article list to the view, handlerExpand sends the banner list on
 * BANNER_OK, and afterResponse closes the loading dialog.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.BannerBean;
import dalneria.gingkgoschool.bean.Commodity;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.BannerModel;
import dalneria.gingkgoschool.model.entity.StoreArticleList;
import dalneria.gingkgoschool.model.impl.IBanner;
import dalneria.gingkgoschool.model.impl.IStoreArticleList;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.ui.fragment.view_impl.IStoreView;

/**
 * 应用商店
 */
public class StorePresenter extends BasePresent {


    private Map<String, String> mPrames;
    IStoreArticleList mMoudel;
    List<Commodity> mData;
    IBanner mModel;
    private List<BannerBean> mBannerList;

    IStoreView mView;
    public StorePresenter(IStoreView view) {
        super(view);
        this.mView = view;
        mModel = new BannerModel();
        mPrames = new HashMap<>();
        mMoudel = new StoreArticleList();
        // One loading dialog is opened here and covers both requests, which start for link type 1.
        mView.showLoadDialog("正在加载..");
        mPrames.put("page","1");
        mPrames.put("page_num","8");
        mPrames.put("link_type","1");
        getStoreArticleList();
        getBannerList("1");
    }

    @Override
    void result(Message message) {
        mView.getSearchResult(mData);
    }

    @Override
    void message(Message msg_des) {
        Log.e("BasePresent", "message: " + mMessage);
    }

    @Override
    public void afterResponse() {
        mView.cancel();
    }

    /**
     * Keeps the current link_type; unlike setType, it opens no loading dialog.
     */
    public void setPage(int page){
        mPrames.put("page",""+page);
        getStoreArticleList();
    }

    public void setType(int type){
        mView.showLoadDialog("正在加载..");
        mPrames.put("page","1");
        mPrames.put("link_type","" + type);
        getStoreArticleList();
        // The banner request gets the same type as the article list's link_type, so both parts of
        // the screen switch together.
        getBannerList(""+type);
    }

    private void getStoreArticleList() {
        mMoudel.getArticleList(UrlConstants.GETARTICLELIST_URL, mPrames, new HttpBack<List<Commodity>>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<Commodity> response) {
                // A null response posts nothing and leaves mData holding the previous list.
                if (response!=null){
                    mData = response;
                    handler.sendEmptyMessage(RESULT_OK);
                }
            }

            @Override
            public void onMessage(String massage) {
                mMessage = massage;
                handler.sendEmptyMessage(MESSAGE);
            }
        });
    }

    @Override
    public void handlerExpand(Message msg_des) {
        // Base handling runs first; the banner list is then forwarded only for BANNER_OK.
        super.handlerExpand(msg_des);
        if(msg_des.what==BANNER_OK)
            mView.getBannerList(mBannerList);
    }

    /**
     *Banner 列表
     *
     */
    private final int BANNER_OK = 1111;
    /**
     * Takes the type as a plain argument instead of reading it from mPrames.
     */
    public void getBannerList(String type){
        mModel.getShopBannerList(UrlConstants.SHOP_BANNER_URL, type, new HttpBack<List<BannerBean>>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<BannerBean> response) {
                if (response!=null){
                    mBannerList = response;
                    handler.sendEmptyMessage(BANNER_OK);
                }
            }

            @Override
            public void onMessage(String massage) {
                mMessage = massage;
                handler.sendEmptyMessage(MESSAGE);
            }
        });
    }

}
