/*
 * Drives the order confirmation screen. Building the presenter requests the user's address at
 * once, and payfor submits an order to one of three endpoints. Each network callback only stores
 * its result in a field (mData or mShopOrder) and posts a message code to the inherited handler.
 * result shows the stored address, and handlerExpand passes the stored order response to the view
 * under this class's own code. Failures post ERROR, and server messages are kept in mMessage
 * before MESSAGE is posted.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.util.Log;

import java.util.Map;

import dalneria.gingkgoschool.bean.UserAddressBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.AddressModel;
import dalneria.gingkgoschool.model.entity.SubmitShopOrder;
import dalneria.gingkgoschool.model.impl.IAddress;
import dalneria.gingkgoschool.model.impl.ISubmitShopOrder;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.ui.activity.view_impl.IConfirmOrderView;

public class ConfirmOrderPresenter extends BasePresent {
    IConfirmOrderView mView;
    /**
     * Class-specific message code for a placed order; in this class only handlerExpand reacts to
     * it.
     */
    private final int PLAY_ORDER = 111;
    UserAddressBean mData;
    IAddress mAddressMoudel;
    ISubmitShopOrder mSubmitShopOrderModel;
    String mShopOrder;
    public ConfirmOrderPresenter(IConfirmOrderView view){
        super(view);
        this.mView = view;
        mAddressMoudel = new AddressModel();
        mSubmitShopOrderModel = new SubmitShopOrder();

        // Loading starts inside the constructor, so the view must be able to show a dialog as soon
        // as the presenter is built.
        getAddress();
    }

    @Override
    void result(Message msg) {
        mView.showAddress(mData);
    }

    @Override
    void message(Message msg) {
        Log.e("BasePresent", "message: "+mMessage );
    }


    public void getAddress() {
        mView.showLoadDialog("正在加载..");
        mAddressMoudel.getUserAddress(UrlConstants.GETUSERADDRESS_URL, new HttpBack<UserAddressBean>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(UserAddressBean response) {
                // A null address posts nothing, so neither the result code nor ERROR is sent for
                // it.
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
    public void handlerExpand(Message msg) {
            switch (msg.what){
                case PLAY_ORDER:
                    mView.placeOrderSuccessful(mShopOrder);
                    break;
            }

    }

    public void payfor(Map<String,String> mParms, boolean isShopCar, boolean isSchool) {
        mView.showLoadDialog("正在下单..");
        String url ;
        // isSchool only matters for cart orders. (true, true) uses the campus endpoint and (true,
        // false) the cart endpoint. Any direct order (isShopCar false) uses the go-shop endpoint
        // whatever isSchool is.
        if(isShopCar){
            if(isSchool){
                url = UrlConstants.SUBMITCAMPUSORDER_URL;
            }else{
                url = UrlConstants.AJAXSUBMITSHOPORDER_URL;
            }
        }else{
            url = UrlConstants.AJAXGOSHOPORDER_URL;
        }
        mSubmitShopOrderModel.submitShopOrder(url, mParms, new HttpBack<String>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(String response) {
                if(response!=null){
                    // The raw response string is handed on unchanged to placeOrderSuccessful.
                    mShopOrder = response;
                    handler.sendEmptyMessage(PLAY_ORDER);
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
