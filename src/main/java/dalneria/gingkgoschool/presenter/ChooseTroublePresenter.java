/*
 * Requests the trouble list for the constructor's string argument and hands the result to the
 * view. Construction shows a loading dialog and starts the request. The callback stores the bean
 * and posts RESULT_OK, which result() delivers through getPhoneMsg. ERROR keeps the exception text
 * in mError for the base handler's log, and MESSAGE only logs the server text.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.util.Log;

import dalneria.gingkgoschool.bean.TroubleResultBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.TroubleModel;
import dalneria.gingkgoschool.model.impl.ITrouble;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.ui.activity.view_impl.IChooseTroubleView;

public class ChooseTroublePresenter extends BasePresent {
    IChooseTroubleView mView;
    TroubleResultBean mData;
    ITrouble mMoudel;

    public ChooseTroublePresenter(IChooseTroubleView mView, String s) {
        super(mView);
        this.mView = mView;
        mMoudel = new TroubleModel();
        getTroubleList(s);
    }

    @Override
    void result(Message msg) {
        mView.getPhoneMsg(mData);
    }

    @Override
    void message(Message msg) {
        Log.e(TAG, "onMessage: " + mMessage);
    }

    private void getTroubleList(String s) {
        mView.showLoadDialog(mLoading);
        mMoudel.getTroubleList(UrlConstants.SELECTFAULT_URL, s, new HttpBack<TroubleResultBean>() {
            @Override
            public void onFailure(Exception e) {
                // Saved before posting so the base handler logs this exception's message on ERROR.
                mError = e.getMessage();
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(TroubleResultBean troubleResultBean) {
                // A null result posts nothing, so neither the view callback nor the dialog-closing
                // handler runs.
                if (troubleResultBean != null) {
                    mData = troubleResultBean;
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
