/*
 * Abstract base for screens that cancel orders. It fetches the list of cancel reasons and sends a
 * cancel request with an order id and a reason. Each answer posts its own code, 11, 12 or 13,
 * which handlerExpand handles: reasons go to the view, a confirmed cancel calls the subclass's
 * cancalOk, and a cancel message is shown as a toast. Subclasses add their own loading and supply
 * result and message.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.CancelReasonBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.CancelOrderModel;
import dalneria.gingkgoschool.model.impl.ICancelOrder;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.ui.fragment.view_impl.ICancalOrderView;
import dalneria.gingkgoschool.utils.AppUtils;

public abstract class OrderCancalPresenter extends BasePresent {

    ICancalOrderView mView;
    ICancelOrder mCancelOrder;
    private List<CancelReasonBean> mReasonBeen;
    /**
     * Codes 11 to 13 are matched in handlerExpand, so a subclass adding its own codes has to use
     * other values.
     */
    final int GET_REASON_OK = 11;
    final int CANCAL_OK = 12;
    /**
     * Cancel messages have their own code instead of MESSAGE, so they toast here whatever the
     * subclass's message() does.
     */
    final int CANCAL_MESSAGE = 13;

    public OrderCancalPresenter(ICancalOrderView view) {
        super(view);
        this.mView = view;
        mCancelOrder = new CancelOrderModel();

    }

    @Override
    public void handlerExpand(Message msg) {
        switch (msg.what) {
            case GET_REASON_OK:
                // GET_REASON_OK is only posted after a non-null list is stored, so this branch
                // covers the case where the code arrives without one.
                if(mReasonBeen == null) {
                    AppUtils.showToast("数据请求失败，请稍后再试");
                } else {
                    mView.getCancalReasonList(mReasonBeen);
                }
                break;
            case CANCAL_OK:
                cancalOk();
                break;
            case CANCAL_MESSAGE:
                AppUtils.showToast(mMessage);
                break;
        }
    }

    /**
     * Runs on the handler once the server confirms the cancel, and subclasses reload their data
     * here.
     */
    protected abstract void cancalOk() ;

    /**
     * Not called from the constructor; the reasons are fetched only when this is called.
     */
    public void getCancalReason() {
        mView.showLoadDialog("正在加载..");
        mCancelOrder.getCancelReason(UrlConstants.GETREASON_URL, new HttpBack<List<CancelReasonBean>>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<CancelReasonBean> response) {
                if(response != null) {
                    mReasonBeen = response;
                    handler.sendEmptyMessage(GET_REASON_OK);
                }
            }

            @Override
            public void onMessage(String massage) {
                // mMessage is updated here, so MESSAGE works with the text of this answer.
                mMessage = massage;
                handler.sendEmptyMessage(MESSAGE);
            }
        });
    }

    public void cancalOrder(String oid, String reason) {
        mView.showLoadDialog("正在删除订单..");
        // A new map per call holds just "oid" and "reason".
        Map<String,String> map = new HashMap<>();
        map.put("oid",oid);
        map.put("reason",reason);
        mCancelOrder.getCancelReasult(UrlConstants.CANCELORDER_URL,map, new HttpBack<Boolean>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(Boolean response) {
                // A null or false answer posts nothing, so only a true answer reaches cancalOk.
                if(response != null && response) {
                    handler.sendEmptyMessage(CANCAL_OK);
                }
            }

            @Override
            public void onMessage(String massage) {
                mMessage = massage;
                handler.sendEmptyMessage(CANCAL_MESSAGE);
            }
        });
    }
}
