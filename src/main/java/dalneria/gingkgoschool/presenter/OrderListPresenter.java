/*
 * Loads a page of orders, starting with page 1 in the constructor, and hands the list to the view
 * on RESULT_OK. afterResponse calls the view's cancel. A cancel confirmed by the parent class
 * shows a dialog, sets a done message and reloads page 1.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.util.Log;

import java.util.List;

import dalneria.gingkgoschool.bean.OrdelListBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.GetOrdersMoudel;
import dalneria.gingkgoschool.model.impl.IGetOrders;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.ui.activity.view_impl.IOrderListView;
import dalneria.gingkgoschool.utils.AppUtils;

public class OrderListPresenter extends OrderCancalPresenter {

    IOrderListView mView;

    IGetOrders mMoudel;
    private List<OrdelListBean> mData;

    @Override
    void result(Message msg) {
        // The list handed over is the page just loaded, not a merge with earlier pages.
        mView.getOrderList(mData);
    }

    @Override
    void message(Message msg) {
        Log.e(TAG, "message: " + mMessage);
        AppUtils.showToast(mMessage);
    }


    public OrderListPresenter(IOrderListView view) {
        super(view);
        this.mView = view;
        mMoudel = new GetOrdersMoudel();
        mView.showLoadDialog("正在加载..");
        getOrderList(1);
    }

    @Override
    public void afterResponse() {
        mView.cancel();
    }

    public void getOrderList(int page) {
        // The page is sent as a decimal string, so page 3 becomes "3".
        mMoudel.getOrders(UrlConstants.ORDERLIST_URL,""+page, new HttpBack<List<OrdelListBean>>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<OrdelListBean> response) {
                if(response != null) {
                    mData = response;
                    handler.sendEmptyMessage(RESULT_OK);
                }
            }

            @Override
            public void onMessage(String massage) {
                // On page 1 the server message is not stored. After a cancel, mMessage therefore
                // still holds "数据更新完毕!" when MESSAGE arrives.
                if(page != 1) {
                    mMessage = massage;
                }
                handler.sendEmptyMessage(MESSAGE);
            }
        });
    }

    @Override
    protected void cancalOk() {
        mView.showLoadDialog("正在更新数据..");
        mMessage = "数据更新完毕!";
        // After a cancel the list restarts at page 1.
        getOrderList(1);
    }
}
