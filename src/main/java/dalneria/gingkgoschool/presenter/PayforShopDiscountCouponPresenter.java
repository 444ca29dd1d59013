/*
 * Loads payment details and coupon lists for a shop order, identified by oid and order_type, from
 * the pay-info endpoint. The constructor shows the loading dialog and starts the request. The
 * callback keeps the response in mData and posts RESULT_OK to the inherited handler. The
 * overridden result() then gives the order info to the view and publishes the usable and unusable
 * coupon lists on the shared AppConstants instance. Server messages are only logged.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import dalneria.gingkgoschool.bean.PayforShopResponsBean;
import dalneria.gingkgoschool.common.AppConstants;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.IPayforShopDiscountCouponModel;
import dalneria.gingkgoschool.model.impl.IPayforShopDiscountCoupon;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.ui.activity.view_impl.IPayforShopDiscountCouponView;

public class PayforShopDiscountCouponPresenter extends BasePresent {
    IPayforShopDiscountCouponView mView;
    IPayforShopDiscountCoupon mModel;
    Map<String, String> mParms;
    PayforShopResponsBean mData;

    public PayforShopDiscountCouponPresenter(IPayforShopDiscountCouponView view, String oid, String order_type) {
        super(view);
        this.mView = view;
        mModel = new IPayforShopDiscountCouponModel();
        mParms = new HashMap<>();
        mParms.put("order_type", order_type);
        mParms.put("oid", oid);
        // The dialog is shown here and not in getPayforDiscountCoupon, so a later direct reload
        // runs without one.
        view.showLoadDialog("正在加载..");
        getPayforDiscountCoupon();
    }

    @Override
    void result(Message msg) {
        // The view is told before the lists below are stored. While getPayforOrderMsg runs, the
        // shared lists still hold the previous load's values. Null lists are stored as empty ones.
        mView.getPayforOrderMsg(mData.getOrderInfo());

        if (mData.getUseList() != null) {
            AppConstants.getInctance().mUseList = mData.getUseList();
        } else {
            AppConstants.getInctance().mUseList = new ArrayList<>();
        }
        if (mData.getNouseList() != null) {
            AppConstants.getInctance().mUnUseList = mData.getNouseList();
        } else {
            AppConstants.getInctance().mUnUseList = new ArrayList<>();
        }

    }

    @Override
    void message(Message msg) {
        Log.e("BasePresent", "message: " + mMessage);
    }

    public void getPayforDiscountCoupon() {
        mModel.getDiscountCouponList(UrlConstants.PAYINFO_URL, mParms, new HttpBack<PayforShopResponsBean>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(PayforShopResponsBean response) {
                // A null response leaves mData unchanged and sends no message.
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
}
