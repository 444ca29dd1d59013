/*
 * Fetches the classification list when constructed and passes it to the view, without showing a
 * loading dialog. A non-null list is stored and RESULT_OK is posted so result() can hand it to
 * getClassifyList. ERROR triggers the base network-error toast, and a server message is only
 * logged.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.util.Log;

import java.util.List;

import dalneria.gingkgoschool.bean.ClassiftyBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.ClassifyList;
import dalneria.gingkgoschool.model.impl.IClassifyList;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.ui.activity.view_impl.IClassifyView;

public class ClassifyPresenter extends BasePresent {
    IClassifyView mView;
    List<ClassiftyBean> mData;
    IClassifyList mModel;

    public ClassifyPresenter(IClassifyView mView) {
        super(mView);
        this.mView = mView;
        mModel = new ClassifyList();
        getClassifyView();
    }

    private void getClassifyView() {
        mModel.getClassifyList(UrlConstants.AJAXGETSHOPHARDWARE_URL, new HttpBack<List<ClassiftyBean>>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<ClassiftyBean> classiftyBeen) {
                if (classiftyBeen != null) {
                    // Stored before posting because result() runs later on the handler's thread
                    // and reads mData.
                    mData = classiftyBeen;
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
        mView.getClassifyList(mData);
    }

    @Override
    void message(Message msg) {
        Log.e(TAG, "message: " + mMessage);
    }
}
