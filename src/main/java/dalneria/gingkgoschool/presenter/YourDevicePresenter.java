/*
 * Fetches a device list as soon as the presenter is constructed. The callback stores the list in
 * mData and posts RESULT_OK to the inherited handler, and result passes mData to the view.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;

import java.util.List;

import dalneria.gingkgoschool.bean.DeviceList;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.DeviceListModel;
import dalneria.gingkgoschool.model.impl.IDevicelist;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.ui.activity.view_impl.IYourDeviceView;

public class YourDevicePresenter extends BasePresent {
    IYourDeviceView mView;
    IDevicelist mMoudel;
    List<DeviceList> mData ;

    public YourDevicePresenter(IYourDeviceView view) {
        super(view);
        this.mView = view;
        mMoudel = new DeviceListModel();
        // mView must be set before this call because the request opens the loading dialog through
        // it.
        getDeviceList();
    }

    @Override
    void result(Message message) {
        mView.getDeviceList(mData);
    }

    /**
     * Server messages are ignored; the callback below posts MESSAGE without storing the text.
     */
    @Override
    void message(Message message) {

    }



    private void getDeviceList() {
        mView.showLoadDialog("正在加载..");
        // No parameters are sent; the URL alone selects the list.
        mMoudel.getDevicelist(UrlConstants.DEVICELIST_URL, new HttpBack<List<DeviceList>>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<DeviceList> response) {
                // This response is stored and RESULT_OK is posted even when it is null, so the
                // view can receive null.
                mData = response;
                handler.sendEmptyMessage(RESULT_OK);
            }

            @Override
            public void onMessage(String massage) {
                handler.sendEmptyMessage(MESSAGE);
            }
        });
    }
}
