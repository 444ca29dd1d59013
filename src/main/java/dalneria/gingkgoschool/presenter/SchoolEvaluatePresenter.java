/*
 * Loads the comments for one product in one store. The constructor sets store_id and immediately
 * requests comments for pid. The callback keeps a non-null list in mData and posts RESULT_OK, so
 * that result() can hand it to the view. Server messages are only logged.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.EvaluateBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.EvaluateModel;
import dalneria.gingkgoschool.model.impl.IEvaluate;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.ui.activity.view_impl.IEvaluateView;

public class SchoolEvaluatePresenter extends BasePresent {
    IEvaluate mModel = new EvaluateModel();
    IEvaluateView mView;
    List<EvaluateBean> mData;
    Map<String,String>mParem;
    public SchoolEvaluatePresenter(IEvaluateView view, String pid, String cid) {
        super(view);
        mView = view;
        mParem = new HashMap<>();
        // store_id is set once here; later getEvaluateList calls only replace p_id, so they stay
        // within the same store.
        mParem.put("store_id",cid);
        getEvaluateList(pid);

    }

    public void getEvaluateList(String pid){
        mParem.put("p_id",pid);
        mModel.getEvaluateList(UrlConstants.SHOWCOMMENT_URL, mParem, new HttpBack<List<EvaluateBean>>() {

            @Override
            public void onFailure(Exception e) {
            handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<EvaluateBean> response) {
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

    @Override
    void result(Message msg) {
        mView.getEvaluateList(mData);
    }

    @Override
    void message(Message msg) {
        Log.e("BasePresent", "message: " + mMessage);

    }
}
