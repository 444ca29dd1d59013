/*
 * Runs a campus store search for the search-result activity and runs it again whenever the
 * keyword, page, sort order or filters change. Every change writes into the one parameter map
 * mPrams and then calls search(), so parameters set earlier carry over into later requests. The
 * callback keeps a non-null response in mData. result() passes its goods list and its store list
 * to the view separately, then closes the dialog.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import dalneria.gingkgoschool.bean.SchoolShopSearchResultBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.SchoolShopSearchResult;
import dalneria.gingkgoschool.model.impl.ISchoolShopSearchResult;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.ui.activity.view_impl.ISchoolShopSearchResultView;

public class SchoolShopSearchResultPresenter extends BasePresent {
    ISchoolShopSearchResultView mView;
    ISchoolShopSearchResult mModel;
    SchoolShopSearchResultBean mData;
    Map<String, String> mPrams;
    /**
     * Sort direction for the next priceRank call; it starts true, so the first price sort asks for
     * "up".
     */
    boolean isUp = true;

    public SchoolShopSearchResultPresenter(ISchoolShopSearchResultView view, String key) {
        super(view);
        mView = view;
        mModel = new SchoolShopSearchResult();
        mPrams = new HashMap<>();
        // The page size is fixed at 8 for every request this presenter makes.
        mPrams.put("page_num","8");
        setKey(key);
    }

    @Override
    void result(Message msg) {
        // Each list is sent only when it is present, and cancel() runs either way.
        if(mData.getProList()!=null)
            mView.getAllList(mData.getProList());
        if(mData.getStoreList()!=null)
            mView.getShopsList(mData.getStoreList());
        mView.cancel();
    }

    @Override
    void message(Message msg) {
        Log.e("BasePresent", "message: " + mMessage );
    }
    public void setKey(String key){
        // A new keyword restarts at page 1.
        mPrams.put("keyword",key);
        mPrams.put("page","1");
        search();
    }
    public void setPage(int page){
        mPrams.put("page",page+"");
        search();
    }

    private void search() {
        getResult(UrlConstants.SEARCHCAMPUSDATA_URL);
    }

    private void getResult(String url) {
        mModel.getShopSearchResult(url, mPrams, new HttpBack<SchoolShopSearchResultBean>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(SchoolShopSearchResultBean response) {
                if(response!=null){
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
    public void allRank(){
        mPrams.put("page","1");
        // An empty serach_type replaces any price order. isUp is not reset, so the next priceRank
        // carries on the alternation.
        mPrams.put("serach_type","");
        search();
    }
    public void priceRank(){
        mPrams.put("page","1");
        // Alternates on each call: true sends "up" and flips to false, so the second call sends
        // "down" and the third sends "up" again.
        mPrams.put("serach_type",isUp?"up":"down");
        isUp = !isUp;
        search();
    }
    public void seletor(String brand,String hardware,String l_price,String r_price){
        // A null filter leaves any earlier value in place, so it cannot be cleared through this
        // method.
        if(brand!=null)
            mPrams.put("brand",brand);
        if(hardware!=null)
            mPrams.put("hardware",hardware);
        if(l_price!=null)
            mPrams.put("lp",l_price);
        if(r_price!=null)
            mPrams.put("rp",r_price);
        // Any filter change starts again from page 1.
        mPrams.put("page","1");
        search();
    }
}
