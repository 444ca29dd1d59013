/*
 * Searches devices by keyword and hands the matches to the search fragment view. Unlike the other
 * presenters here, nothing is requested on construction: each call to search() starts one request.
 * Its callback stores the list in mData before posting RESULT_OK, and result() passes mData to the
 * view.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.util.Log;

import java.util.List;

import dalneria.gingkgoschool.bean.PhoneBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.SearchModel;
import dalneria.gingkgoschool.model.impl.ISearch;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.ui.fragment.view_impl.ISearchView;

public class SearchPresenter extends BasePresent{
    ISearchView mView;
    ISearch mMoudel;
    private List<PhoneBean> mData;

    public SearchPresenter(ISearchView view) {
        super(view);
        mView = view;
        mMoudel = new SearchModel();
    }

    @Override
    void result(Message msg) {
        mView.getSearchResult(mData);
    }

    @Override
    void message(Message msg) {
        Log.e("BasePresent", "message: "+msg );
    }

    public void search(String key){
        mMoudel.search(UrlConstants.SEARCHDEVICE_URL, key, new HttpBack<List<PhoneBean>>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<PhoneBean> response) {
                // There is no null check, so a null response is stored as mData, which result()
                // hands to the view unchanged.
                mData = response;
                handler.sendEmptyMessage(RESULT_OK);
            }

            @Override
            public void onMessage(String massage) {
                mMessage = massage;
                handler.sendEmptyMessage(MESSAGE);
            }
        });
    }
}
