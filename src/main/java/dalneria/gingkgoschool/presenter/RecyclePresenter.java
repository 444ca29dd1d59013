/*
 * Posts a recovery request built from the caller's parameters and reports to the view when the
 * server accepts it. commit shows a progress dialog and calls the model. A true result posts
 * RESULT_OK, which the overridden result() answers by calling the view's success(). Server text is
 * shown as a toast from message().
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;

import java.util.Map;

import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.RecoverModel;
import dalneria.gingkgoschool.model.impl.IRecover;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.ui.fragment.view_impl.IRecycleView;
import dalneria.gingkgoschool.utils.AppUtils;

public class RecyclePresenter extends BasePresent {
    IRecycleView mView;
    IRecover mMoudel;

    public RecyclePresenter(IRecycleView iRecycleView) {
        super(iRecycleView);

        this.mView = iRecycleView;
        mMoudel = new RecoverModel();
    }

    @Override
    void result(Message msg) {
        mView.success();
    }

    @Override
    void message(Message msg) {
        // The text shown here is the one stored by onMessage just before MESSAGE was sent.
        AppUtils.showToast(mMessage);
    }

    public void commit(Map<String, String> map) {
        mView.showLoadDialog("正在提交..");
        mMoudel.recover(UrlConstants.RECOVER_URL, map, new HttpBack<Boolean>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(Boolean response) {
                // A false response sends no message, so success() is not called for it.
                if (response)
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
