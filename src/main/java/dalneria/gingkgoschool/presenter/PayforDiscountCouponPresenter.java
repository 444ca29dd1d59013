/*
 * Loads the coupon choices for one order from the coupon endpoint and gives the order details to
 * the payment screen. The constructor stores the order id as the only request parameter and starts
 * the load at once. The network callback keeps the response in mData and posts RESULT_OK to the
 * inherited handler. The overridden result() then reads mData, publishes the usable and unusable
 * coupon lists on the shared AppConstants instance, and sets a summary line on the order before
 * passing it to the view. Server text messages are only logged.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import dalneria.gingkgoschool.bean.PayforOrderBean;
import dalneria.gingkgoschool.bean.PayforOrderResponsBean;
import dalneria.gingkgoschool.common.AppConstants;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.IPayforDiscountCouponModel;
import dalneria.gingkgoschool.model.impl.IPayforDiscountCoupon;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.ui.activity.view_impl.IPayforDiscountCouponView;

public class PayforDiscountCouponPresenter extends BasePresent {
    IPayforDiscountCouponView mView;
    IPayforDiscountCoupon mModel;
    Map<String, String> mParms;
    PayforOrderResponsBean mData;

    public PayforDiscountCouponPresenter(IPayforDiscountCouponView view, String oid) {
        super(view);
        this.mView = view;
        mModel = new IPayforDiscountCouponModel();
        mParms = new HashMap<>();
        mParms.put("oid", oid);
        // Because the request starts here, each new presenter fetches at once;
        // getPayforDiscountCoupon can be called again to reload with the same oid.
        getPayforDiscountCoupon();
    }

    @Override
    void result(Message msg) {
        PayforOrderBean orderInfo = mData.getOrderInfo();
        String mass;
        // A null list is stored as an empty one, so the shared lists are not null after this runs.
        // With three usable coupons the summary reads 拥有3张可用优惠卷.
        if (mData.getUseList() != null) {
            AppConstants.getInctance().mUseList = mData.getUseList();
            mass = "拥有" + mData.getUseList().size() + "张可用优惠卷";
        } else {
            AppConstants.getInctance().mUseList = new ArrayList<>();
            mass = "暂无可用优惠卷";
        }
        orderInfo.setMass(mass);
        if (mData.getNouseList() != null) {
            AppConstants.getInctance().mUnUseList = mData.getNouseList();
        } else {
            AppConstants.getInctance().mUnUseList = new ArrayList<>();
        }
        mView.getPayforOrderMsg(orderInfo);

    }

    @Override
    void message(Message msg) {
        Log.e("BasePresent", "message: " + mMessage);
    }

    public void getPayforDiscountCoupon() {
        mView.showLoadDialog("正在加载..");
        mModel.getDiscountCouponList(UrlConstants.USECOUPON_URL, mParms, new HttpBack<PayforOrderResponsBean>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(PayforOrderResponsBean response) {
                // mData is set, and RESULT_OK sent, only for a non-null response; a null response
                // sends no message at all.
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
