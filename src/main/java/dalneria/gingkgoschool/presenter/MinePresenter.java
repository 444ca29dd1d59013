/*
 * Asks the server for the shopping cart count when the user is logged in and passes the count
 * string to the view. The callback stores the string in carNum and posts RESULT_OK, and result
 * then calls getShopNum with it. The constructor starts this once, and getCarNum can be called
 * again to refresh.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.util.Log;

import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.ShopCarNum;
import dalneria.gingkgoschool.model.impl.IShopCarNum;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.ui.activity.view_impl.IMineView;
import dalneria.gingkgoschool.utils.AppUtils;

public class MinePresenter extends BasePresent {

    IMineView mView;

    IShopCarNum mCarNumModel;

    private String carNum;

    public MinePresenter(IMineView view) {
        super(view);
        this.mView = view;
        mCarNumModel = new ShopCarNum();
        getCarNum();
    }

    public void getCarNum() {
        // Only logged-in users make the request. Otherwise no dialog is shown and the view gets
        // nothing.
        if(AppUtils.IsLogin()) {
            mView.showLoadDialog("正在加载..");
            mCarNumModel.getShopCarNum(UrlConstants.AJAXGETCARTCOUNT_URL, new HttpBack<String>() {
                @Override
                public void onFailure(Exception e) {
                    handler.sendEmptyMessage(ERROR);
                }

                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        // The count is kept as the string the server returned.
                        carNum = response;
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

    @Override
    void result(Message msg) {
        mView.getShopNum(carNum);
    }

    @Override
    void message(Message msg) {
        // Messages only go to the log.
        Log.e(TAG, "message: " + mMessage);
    }

}
