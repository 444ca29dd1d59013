/*
 * Shows one shop order in detail and lets the user cancel or confirm it. The constructor keeps the
 * order id in mOid, so after a successful cancel or confirm the same order is reloaded and result
 * pushes the fresh details to the view. Both actions report the server's text through the single
 * code CANSELORDER_MESSAGE, which handlerExpand shows as a toast. The first load starts in the
 * constructor with the loading dialog shown.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import dalneria.gingkgoschool.bean.ShopOrderDetailsResultBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.ShopOrderDetails;
import dalneria.gingkgoschool.model.entity.ShopOrderList;
import dalneria.gingkgoschool.model.impl.IShopOrderDetails;
import dalneria.gingkgoschool.model.impl.IShopOrderList;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;
import dalneria.gingkgoschool.ui.activity.view_impl.IShopOrderDetailsView;
import dalneria.gingkgoschool.utils.AppUtils;

public class ShopOrderDetailsPresenter extends BasePresent {

    IShopOrderDetails mModel;
    IShopOrderDetailsView mView;
    ShopOrderDetailsResultBean mData;
    IShopOrderList mCancalModel;
    /**
     * Order id used to reload the details after any successful action.
     */
    String mOid;
    /**
     * Shared by cancel and confirm; the message object carries the text to toast.
     */
    private final int CANSELORDER_MESSAGE=123;

    public ShopOrderDetailsPresenter(IShopOrderDetailsView view,String oid){
        super(view);
        mModel=new ShopOrderDetails();
        mCancalModel=new ShopOrderList();
        this.mView=view;
        mOid=oid;
        mView.showLoadDialog("正在加载..");
        getShopOrderDetails(oid);

    }


    private void getShopOrderDetails(String oid) {
        mModel.getShopOrderDetails(UrlConstants.AJAXSHOPORDERINFO_URL, oid, new HttpBack<ShopOrderDetailsResultBean>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }
            @Override
            public void onResponse(ShopOrderDetailsResultBean response) {
                // A null body posts nothing, so mData keeps the previous details.
                if (response!=null){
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
        mView.getShopOrderDetailsResultBean(mData);
    }

    @Override
    void message(Message msg) {
        Log.e("BasePresent", "message: "+mMessage );
    }

    @Override
    public void handlerExpand(Message msg) {
        switch (msg.what){

            case CANSELORDER_MESSAGE:
                // The object is cast to String, so any message sent with this code must carry its
                // text as obj.
                AppUtils.showToast((String) msg.obj);
        }
    }

    /**
     * The caller builds the request parameters, which are posted unchanged; a failed status skips
     * the reload, but the server text is still toasted.
     */
    public void canselOrder(Map<String, String> mPrams) {
        mView.showLoadDialog("正在删除订单..");
        HttpUtil.verifyPost(UrlConstants.AJAXCANCELSHOPORDER_URL, mPrams, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(ResponsData response) {
                if (response.isStatus()){
                    getShopOrderDetails(mOid);
                }
                // The text travels with the message: the reload may overwrite mMessage first.
                handler.obtainMessage(CANSELORDER_MESSAGE, response.getMessage()).sendToTarget();
            }
        });
    }

    /**
     * Builds its own parameter map with the order id under "oid"; a successful reply reloads the
     * order held in mOid, not s_order_id.
     */
    public void confire(String s_order_id) {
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
                    getShopOrderDetails(mOid);
                }
                // The text travels with the message: the reload may overwrite mMessage first.
                handler.obtainMessage(CANSELORDER_MESSAGE, response.getMessage()).sendToTarget();
            }
        });
    }
}
