/*
 * Loads a paged list of shop orders of one type and lets the user cancel or confirm orders from
 * it. The map field holds type, page and page size, and each fetch sends its current contents, so
 * setType and setPage only edit the map and fetch again. Replies store the list in mData and post
 * RESULT_OK; result then hands the list to the view, and afterResponse also calls the view's
 * cancel. A successful cancel or confirm reloads page 1 of the current type, and the server text
 * is toasted through CANSELORDER_MESSAGE.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.ShopOrderListBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.ShopOrderList;
import dalneria.gingkgoschool.model.impl.IShopOrderList;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;
import dalneria.gingkgoschool.ui.activity.view_impl.IShopOrderListView;
import dalneria.gingkgoschool.utils.AppUtils;

public class ShopOrderListPresenter extends BasePresent {
    IShopOrderList mModel;
    IShopOrderListView mView;
    List<ShopOrderListBean> mData;
    /**
     * Request parameters for every list fetch; values are strings, so numbers are converted to
     * text before being stored.
     */
    Map<String,String> map=new HashMap<>();
    private final int CANSELORDER_MESSAGE=123;

    public ShopOrderListPresenter(IShopOrderListView view,int type){
        super(view);
        mView=view;
        map.put("type",""+type);
        map.put("page","1");
        // Page size is fixed at 8 orders per request.
        map.put("page_num","8");
        mModel=new ShopOrderList();
        mView.showLoadDialog("正在加载..");
        getShopOrderList();
    }
    public void setType(int type){
        // Switching type restarts at page 1: choosing type 2 after viewing page 3 of type 1 sends
        // type 2, page 1.
        map.put("type",""+type);
        map.put("page","1");
        mView.showLoadDialog("正在加载..");
        getShopOrderList();
    }
    public void setPage(int page){
        // Only the page changes and no loading dialog is shown; the type chosen last is kept.
        map.put("page",""+page);
        getShopOrderList();
    }

    private void getShopOrderList() {
        mModel.getShopOrderList(UrlConstants.AJAXSHOPORDERLIST_URL, map, new HttpBack<List<ShopOrderListBean>>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<ShopOrderListBean> response) {
                // A null list posts nothing, leaving mData as it was.
                if(response!=null){
                    mData=response;
                    handler.sendEmptyMessage(RESULT_OK);
                }
            }

            @Override
            public void onMessage(String massage) {
                mMessage=massage;
                handler.sendEmptyMessage(MESSAGE);
            }
        });
    }

    @Override
    void result(Message msg) {
        mView.getShopOrderList(mData);
    }

    @Override
    void message(Message msg) {
        Log.e("BasePresent", "message: "+mMessage );
    }

    @Override
    public void handlerExpand(Message msg) {
        switch (msg.what){
            case CANSELORDER_MESSAGE:
                AppUtils.showToast((String) msg.obj);
        }
    }

    @Override
    public void afterResponse() {
        // The base class's handling runs first, then the view's cancel.
        super.afterResponse();
        mView.cancel();
    }

    public void canselOrder(Map<String, String> parms) {
        mView.showLoadDialog("正在删除订单..");
        HttpUtil.verifyPost(UrlConstants.AJAXCANCELSHOPORDER_URL, parms, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(ResponsData response) {
                if (response.isStatus()){
                    // Reloads page 1 with the type currently stored in map.
                    setPage(1);
                }
                // The text travels with the message: the reload may overwrite mMessage first.
                handler.obtainMessage(CANSELORDER_MESSAGE, response.getMessage()).sendToTarget();
            }
        });
    }

    public void confire(String s_order_id) {
        // This local map shadows the field, so the list's type and page parameters stay untouched.
        Map<String, String> map = new HashMap<>();
        map.put("oid",s_order_id);
        mView.showLoadDialog("正在加载..");
        HttpUtil.verifyPost(UrlConstants.FINISHSHOPORDER_URL, map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(ResponsData response) {
                if (response.isStatus()){
                    setPage(1);
                }
                // The text travels with the message: the reload may overwrite mMessage first.
                handler.obtainMessage(CANSELORDER_MESSAGE, response.getMessage()).sendToTarget();
            }
        });
    }
}
