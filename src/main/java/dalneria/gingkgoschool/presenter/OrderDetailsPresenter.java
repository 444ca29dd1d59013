/*
 * Loads one order's details by id as soon as it is built. On RESULT_OK it passes the order's info,
 * status and fault parts to three view methods. It extends the cancel presenter, so a confirmed
 * cancel calls cancalOk. cancalOk shows a dialog, sets a message and reloads the same order using
 * the id kept in mOrderId.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;

import dalneria.gingkgoschool.bean.OrderDetailResultBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.OrderDetailsMoudel;
import dalneria.gingkgoschool.model.impl.IOrderDetails;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.ui.activity.view_impl.IOrderDetailsView;
import dalneria.gingkgoschool.utils.AppUtils;

public class OrderDetailsPresenter extends OrderCancalPresenter {

    IOrderDetailsView mView;
    IOrderDetails mMouder;
    private OrderDetailResultBean mData;
    /**
     * Kept so cancalOk can reload the same order after a cancel.
     */
    private String mOrderId;

    @Override
    void result(Message msg) {
        mView.orderDetails(mData.getOrder_info());
        mView.orderState(mData.getOrder_status());
        mView.orderTrouble(mData.getOrder_fault());
    }

    @Override
    void message(Message msg) {
        AppUtils.showToast(mMessage);
    }

    public OrderDetailsPresenter(IOrderDetailsView view, String id) {
        super(view);
        this.mView = view;
        mOrderId = id;
        mMouder = new OrderDetailsMoudel();
        mView.showLoadDialog("正在加载..");
        getOrderDetails(id);
    }

    public void getOrderDetails(String id) {
        mMouder.getOrderDetails(UrlConstants.ORDERINFO_URL, id, new HttpBack<OrderDetailResultBean>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(OrderDetailResultBean response) {
                if (response != null) {
                    mData = response;
                    handler.sendEmptyMessage(RESULT_OK);
                }
            }

            @Override
            public void onMessage(String massage) {
                // The server text is not stored, so message shows whatever mMessage already holds,
                // for example "数据更新完毕!" after a cancel.
                handler.sendEmptyMessage(MESSAGE);
            }
        });
    }

    @Override
    protected void cancalOk() {
        mView.showLoadDialog("正在更新数据..");
        // Set before the reload so that a MESSAGE which follows shows this text.
        mMessage = "数据更新完毕!";
        getOrderDetails(mOrderId);
    }
}
