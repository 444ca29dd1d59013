/*
 * Loads the comments for one item id. The constructor requests them at once, and a non-null list
 * is stored in mData before RESULT_OK is posted; result then hands that list to the view. Failures
 * post ERROR, and server messages are only logged.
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

public class EvaluatePresenter extends BasePresent {
    IEvaluateView mView;
    IEvaluate mModel = new EvaluateModel();
    List<EvaluateBean> mData;
    Map<String,String> mParem;
    public EvaluatePresenter(IEvaluateView view,String pid){
        super(view);
        this.mView = view;
        mParem = new HashMap<>();
        getEvaluateList(pid);

    }

    public void getEvaluateList(String pid) {
        // The same map is reused for every call, so each call overwrites p_id and the request
        // always carries the latest id.
        mParem.put("p_id",pid);
        mModel.getEvaluateList(UrlConstants.SHOWCOMMENT_URL, mParem, new HttpBack<List<EvaluateBean>>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<EvaluateBean> response) {
                // A null list posts nothing, which leaves the view unchanged.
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

    @Override
    void result(Message msg) {
            mView.getEvaluateList(mData);
    }

    @Override
    void message(Message msg) {
        Log.e("BasePresent", "message: "+mMessage );
    }
}
