/*
 * Drives a screen with three views. It shows one loading dialog and then fires the consult request
 * and the school list request together. Each success stores its data in a field and posts its own
 * code, 113 or 110. handlerExpand hands that data to the matching view and closes the dialog. The
 * answers can come in either order, and each success closes the dialog, so it goes away after the
 * first one is handled. Server messages from the consult request go through MESSAGE, which only
 * logs and sets isCloseDialog.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.util.Log;

import java.util.List;

import dalneria.gingkgoschool.bean.MainDataBean;
import dalneria.gingkgoschool.bean.SchoolBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.ConsultModel;
import dalneria.gingkgoschool.model.entity.GetSchoolModel;
import dalneria.gingkgoschool.model.impl.IConsult;
import dalneria.gingkgoschool.model.impl.IGetSchool;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.ui.activity.view_impl.IGetSchoolView;
import dalneria.gingkgoschool.ui.fragment.view_impl.IBannerView;
import dalneria.gingkgoschool.ui.fragment.view_impl.IConsultView;

public class MaintainPresenter extends BasePresent{

    private static final String TAG = "MaintainPresenter";

    IGetSchoolView mSchoolView;
    /**
     * Also passed to the base class and used for the shared loading dialog.
     */
    IBannerView mView;
    IConsultView mIConsultView;

    IGetSchool mSchoolModel;
    IConsult mConsultModel;

    /**
     * Filled by the school request just before code 110 is posted.
     */
    List<SchoolBean> mSchoolData;

    /**
     * Filled by the consult request just before code 113 is posted.
     */
    MainDataBean mConsultBean;

    /**
     * Custom codes 110 and 113 let each success be routed separately in handlerExpand. Neither
     * request here sends RESULT_OK, so result() has nothing to do.
     */
    final int RESULT_GETSCHOOL_SUCCESSFUL = 110;

    final int RESULT_CONSULTBEAN_SUCCESSFUL = 113;

    @Override
    void result(Message msg) {

    }
    @Override
    void message(Message msg) {
        Log.e(TAG, "onMessage: " + mMessage);
        // Marks that a message has arrived; the constructor starts it false, and the base class
        // decides what it does.
        isCloseDialog = true;
    }

    public MaintainPresenter(IBannerView mView, IGetSchoolView mSchoolView, IConsultView mIConsultView) {
        super(mView);
        this.mView = mView;
        this.mSchoolView = mSchoolView;
        mSchoolModel = new GetSchoolModel();
        mConsultModel = new ConsultModel();
        // Reset before the two requests start, so only a message from these requests sets it.
        isCloseDialog = false;
        this.mIConsultView = mIConsultView;
        mView.showLoadDialog("正在加载..");
        // The consult request is fired first, but nothing here waits for it, so the school list
        // may answer first.
        getConsult();
        getSchoolList();
    }

    @Override
    public void handlerExpand(Message msg) {
        // The base handling runs before the two custom codes are checked.
        super.handlerExpand(msg);
        switch (msg.what) {
            case RESULT_GETSCHOOL_SUCCESSFUL:
                mSchoolView.getSchool(mSchoolData);
                mView.closeLoadDialog();
                break;
            case RESULT_CONSULTBEAN_SUCCESSFUL:
                // One consult bean feeds three outputs: banners go to mView, and services and
                // messages go to mIConsultView.
                mView.getBannerList(mConsultBean.getBanner());
                mIConsultView.getConsult(mConsultBean.getService());
                mIConsultView.getYxmsg(mConsultBean.getMsg());
                mView.closeLoadDialog();
                break;
        }
    }

    public void getSchoolList() {
        mSchoolModel.getSchool(UrlConstants.GETSCHOOL_URL, new HttpBack<List<SchoolBean>>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<SchoolBean> response) {
                if (response != null) {
                    mSchoolData = response;
                    handler.sendEmptyMessage(RESULT_GETSCHOOL_SUCCESSFUL);
                }
            }

            @Override
            public void onMessage(String massage) {
                // The text is stored but no code is posted, so this message only appears where a
                // later step shows mMessage.
                mMessage = massage;
            }
        });
    }

    public void getConsult() {
        mConsultModel.getConsult(UrlConstants.CONSULT_URL, new HttpBack<MainDataBean>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(MainDataBean response) {
                if (response != null) {
                    mConsultBean = response;
                    handler.sendEmptyMessage(RESULT_CONSULTBEAN_SUCCESSFUL);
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
