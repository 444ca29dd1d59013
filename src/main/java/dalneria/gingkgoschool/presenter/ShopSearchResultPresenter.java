/*
 * Drives a shop search screen: a keyword search fetches articles and products, and later ranking,
 * sorting and filter requests fetch goods lists only. Both request paths share one parameter map,
 * so keyword, page, sort, direction and filter values set by one call stay in effect for later
 * calls until they are overwritten. The network callbacks only store the response and post a
 * message code to the inherited handler. result and handlerExpand then push the stored data to the
 * view and close the loading dialog.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.GoodsListBean;
import dalneria.gingkgoschool.bean.ShopSearchResultBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.ShopSearchResult;
import dalneria.gingkgoschool.model.impl.IShopSearchResult;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.ui.activity.view_impl.IShopSearchResultView;

public class ShopSearchResultPresenter extends BasePresent {
    IShopSearchResultView mView;
    IShopSearchResult mModel;
    /**
     * Request parameters shared by search and rank; entries are only added or overwritten, never
     * removed.
     */
    Map<String, String> mPrams;
    ShopSearchResultBean mData;
    List<GoodsListBean> mRankData;
    /**
     * Direction flag for priceRank, flipped after each use.
     */
    boolean isUp = true;

    public ShopSearchResultPresenter(IShopSearchResultView view, String key) {
        super(view);
        this.mView = view;
        mModel = new ShopSearchResult();
        mPrams = new HashMap<>();
        // Starts a search at once, so mView and mPrams must be assigned above before this call.
        setKey(key);
    }

    @Override
    void result(Message message) {
        // Each list is forwarded only when present, so a response lacking one of them does not
        // call the view's matching method.
        if(mData.getArticleList()!=null)
            mView.getArticleList(mData.getArticleList());
        if(mData.getProductList()!=null)
            mView.getGoodsList(mData.getProductList());
        mView.cancel();
    }

    @Override
    void message(Message message) {
        Log.e("BasePresent", "message: "+mMessage );
    }

    public void setKey(String key){
        this.mPrams.put("keyword", key);
        this.mPrams.put("page", "1");
        search();
    }


    /**
     * Sends the current keyword together with any sort or filter entries still left in the map.
     */
    public void setPage(int page){
        mPrams.put("page", ""+page);
        search();
    }

    public void setGoodsPage(int page){
        mPrams.put("page", ""+page);
        rank();
    }

    private void search(){
        getResult(UrlConstants.SEARCHSHOPDATA_URL);
    }

    private void getResult(String url) {
        mView.showLoadDialog("正在加载..");
        mModel.getShopSearchResult(url, mPrams, new HttpBack<ShopSearchResultBean>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(ShopSearchResultBean response) {
                // A null response posts no message and mData keeps its previous value.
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

    public void hotRank(){
        mPrams.put("page", "1");
        mPrams.put("sort", "hot");
        rank();
    }


    public void priceRank(){
        mPrams.put("page", "1");
        mPrams.put("sort", "price");
        // Alternates per call: the first call sends "up", the second an empty direction, the third
        // "up" again.
        mPrams.put("direction", isUp?"up":"");
        isUp = !isUp;
        rank();
    }

    /**
     * A null argument leaves any earlier value for that filter in place, and the page goes back to
     * 1 for the new result set.
     */
    public void seletor(String brand, String hardware, String l_price, String r_price){
        if(brand!=null) mPrams.put("brand", brand);
        if(hardware!=null) mPrams.put("hardware", hardware);
        if(l_price!=null) mPrams.put("l_price", l_price);
        if(r_price!=null) mPrams.put("r_price", r_price);
        mPrams.put("page", "1");
        rank();
    }

    /**
     * Message code for a finished ranking request, handled in handlerExpand rather than in result.
     */
    private final int RANK_OK = 1111;
    @Override
    public void handlerExpand(Message msg) {
        if(msg.what == RANK_OK) {
            mView.getGoodsList(mRankData);
            mView.cancel();
        }
    }



    private void rank() {
        mView.showLoadDialog("正在加载..");
        mModel.getSearchRankResult(UrlConstants.SHOPPRODUCTLIST_URL, mPrams, new HttpBack<List<GoodsListBean>>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<GoodsListBean> response) {
                if (response!=null){
                    mRankData = response;
                    handler.sendEmptyMessage(RANK_OK);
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
