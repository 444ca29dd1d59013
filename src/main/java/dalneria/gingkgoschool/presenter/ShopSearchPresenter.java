/*
 * Fetches search keyword suggestions for the shop and hands them to the view. search passes the
 * caller's parameter map straight to the model. A non-null reply is kept in mData and RESULT_OK is
 * posted, after which result delivers the list. The constructor makes no request, and no loading
 * dialog is shown.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.util.Log;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.ShopSearch;
import dalneria.gingkgoschool.model.impl.IShopSearch;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.ui.activity.view_impl.IShopSearchView;

public class ShopSearchPresenter extends BasePresent {
    IShopSearchView mView;
    IShopSearch mModel;
    List<String> mData;

    public ShopSearchPresenter(IShopSearchView view) {
        super(view);
        this.mView=view;
        mModel=new ShopSearch();
    }

    @Override
    void result(Message msg) {
        mView.getSearchResult(mData);
    }

    @Override
    void message(Message msg) {
        Log.e("BasePresent", "message: "+mMessage );
    }

    public void search(Map<String, String> map) {
        mModel.search(UrlConstants.SEARCHSHOWKEYWORD_URL, map, new HttpBack<List<String>>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<String> response) {
                // A null list posts nothing, so the view receives no update for that search.
                if (response!=null){
                    mData=response;
                    handler.sendEmptyMessage(RESULT_OK);
                }
            }

            @Override
            public void onMessage(String massage) {
                mMessage=massage;
                handler.sendEmptyMessage(MESSAGE);
            }
        });
    }
}
