/*
 * Runs keyword searches against the campus search endpoint with the map the caller passes. A
 * non-null result list is kept in mData and RESULT_OK is posted, so result() can give it to the
 * view. Nothing is requested at construction, and server messages are only logged.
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

public class SchoolSearchPresenter extends BasePresent {
    IShopSearchView mView;
    List<String> mData;
    IShopSearch mModel;
    public SchoolSearchPresenter(IShopSearchView view) {
        super(view);
        this.mView = view;
        mModel = new ShopSearch();
    }

    @Override
    void result(Message msg) {
        mView.getSearchResult(mData);
    }

    @Override
    void message(Message msg) {
        Log.e("BasePresent", "message: " + mMessage);
    }

    /**
     * No loading dialog is shown here, unlike the other list loads in these presenters, and a null
     * response posts nothing.
     */
    public void search(Map<String, String> map) {

        mModel.search(UrlConstants.CAMPUSSEARCHKEYWORD_URL, map, new HttpBack<List<String>>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<String> response) {
                if (response != null) {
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
}
