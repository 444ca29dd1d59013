/*
 * Loads the school list and the user's saved address when constructed, and saves an edited address
 * on request. It builds on GetSchoolPresenter, receiving schools through getSchool() and
 * forwarding them to the view. Address loading reports through RESULT_OK, which result() turns
 * into showAddress. A successful save posts its own RESULT_SAVE_SUCCESSFUL code, which the base
 * handler passes to handlerExpand because its switch has no case for it.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.util.Log;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.SchoolBean;
import dalneria.gingkgoschool.bean.UserAddressBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.AddressModel;
import dalneria.gingkgoschool.model.entity.GetSchoolModel;
import dalneria.gingkgoschool.model.impl.IAddress;
import dalneria.gingkgoschool.model.impl.IGetSchool;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.ui.activity.view_impl.IAddressSetView;

public class AddressSetPresenter extends GetSchoolPresenter {
    IAddressSetView mView;
    UserAddressBean mData;
    IGetSchool mMoudel;
    IAddress mAddressMoudel;
    /**
     * Chosen outside the base codes 1–3, so the base switch ignores it and only handlerExpand
     * reacts.
     */
    final int RESULT_SAVE_SUCCESSFUL = 111;

    public AddressSetPresenter(IAddressSetView mView) {
        super(mView);
        this.mView = mView;
        mMoudel = new GetSchoolModel();
        mAddressMoudel = new AddressModel();
        // Both requests start from the constructor, so their results may arrive as soon as the
        // presenter exists.
        getSchoolList();
        getAddress();
    }

    @Override
    void result(Message msg) {
        mView.showAddress(mData);
    }

    @Override
    void message(Message msg) {
        Log.e(TAG, "message: " + mMessage);
    }

    @Override
    public void handlerExpand(Message msg) {
        super.handlerExpand(msg);

        if (msg.what == RESULT_SAVE_SUCCESSFUL) {
            mView.saveAddressSuccessful();
        }

    }

    @Override
    void getSchool(List<SchoolBean> schoolBeen) {
        mView.getSchool(schoolBeen);
    }

    private void getAddress() {
        mAddressMoudel.getUserAddress(UrlConstants.GETUSERADDRESS_URL, new HttpBack<UserAddressBean>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(UserAddressBean o) {
                // A null body posts nothing, so result() is not called and the view gets no
                // address.
                if (o != null) {
                    mData = o;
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

    public void saveAddress(Map<String, String> map) {
        mView.showLoadDialog("\u6b63\u5728\u4fdd\u5b58\u5730\u5740..");
        mAddressMoudel.saveAddress(UrlConstants.MODIFYADDRESS_URL, map, new HttpBack<Boolean>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(Boolean o) {
                if (o) {
                    // The save result reaches the view about 100 ms later through handlerExpand;
                    // false posts nothing.
                    handler.sendEmptyMessageDelayed(RESULT_SAVE_SUCCESSFUL,100);
                }
            }

            @Override
            public void onMessage(String massage) {
                // mMessage is cleared before posting MESSAGE, so the handler only closes the
                // loading dialog and returns without calling message() or handlerExpand.
                mMessage = null;
                handler.sendEmptyMessage(MESSAGE);
            }
        });
    }

}
