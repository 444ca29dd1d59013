/*
 * Fetches the detail list for one store, identified by the id given to the constructor, and passes
 * it to the view. The request starts inside the constructor. Its callback stores a non-null list
 * in mData and posts RESULT_OK, or saves server text in mMessage and posts MESSAGE. result() and
 * message() then deliver or log those fields.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.SchoolsShopMainBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.SchoolShopMainModel;
import dalneria.gingkgoschool.model.impl.ISchoolShopMain;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.ui.fragment.view_impl.ISchoolShopMainView;

public class SchoolShopMainPresenter extends BasePresent {
    List<SchoolsShopMainBean> mData;
    ISchoolShopMainView mView;
    ISchoolShopMain mSchoolShopMainModel;
    /**
     * Holds only store_id and is built once and never changed after that, so each instance fetches
     * one store.
     */
    Map<String, String> mParem;
    public SchoolShopMainPresenter(ISchoolShopMainView view,String id) {
        super(view);
        mView = view;
        mSchoolShopMainModel = new SchoolShopMainModel();
        mParem = new HashMap<>();
        mParem.put("store_id",id);
        getSchoolShopMain();
    }

    @Override
     void result(Message msg) {
        mView.getSchoolShopMainList(mData);
    }

    @Override
     void message(Message msg) {
        Log.e("BasePresent", "message: " + mMessage);
    }

    private void getSchoolShopMain(){
        mSchoolShopMainModel.getSchoolShopMain(UrlConstants.STOREDETAILS_URL, mParem, new HttpBack<List<SchoolsShopMainBean>>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<SchoolsShopMainBean> response) {
                // A null response posts no code and leaves mData unset.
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
}
