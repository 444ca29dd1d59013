/*
 * Loads a store's header information and the cart item count for the activity view. The
 * constructor shows a loading dialog and starts both requests back to back, so their callbacks may
 * arrive in either order. The header arrives under the private code SCHOOL_SHOP_MSG, which
 * handlerExpand turns into getShopMsg. The count is stored in carNum, and in this class it reaches
 * the view only from message(). Both requests write server text into the shared mMessage field.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import dalneria.gingkgoschool.bean.SchoolShopBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.SchoolShopMsgModel;
import dalneria.gingkgoschool.model.entity.ShopCarNum;
import dalneria.gingkgoschool.model.impl.ISchoolShopMsg;
import dalneria.gingkgoschool.model.impl.IShopCarNum;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.ui.activity.view_impl.ISchoolShopView;

public class SchoolShopPresenter extends BasePresent{
    ISchoolShopView mView;
    IShopCarNum mCarNumModel;
    /**
     * Public, and kept as the raw response text; nothing here parses it to a number.
     */
    public String carNum;
    ISchoolShopMsg mSchoolShopMsgModel;
    SchoolShopBean mSchoolShopBean;
    Map<String,String> mParems;
    /**
     * Private message code for the header result, which handlerExpand matches by msg.what.
     */
    private final int SCHOOL_SHOP_MSG =  111;
    public SchoolShopPresenter(ISchoolShopView view,String cid) {
        super(view);
        mView = view;
        mCarNumModel = new ShopCarNum();
        mSchoolShopMsgModel = new SchoolShopMsgModel();
        mParems = new HashMap<>();
        mParems.put("store_id",cid);
        mView.showLoadDialog("正在加载..");
        getCarNum();
        getSchoolShopMsg();
    }

    /**
     * Left empty; the count stored by getCarNum is handed to the view in message() instead.
     */
    @Override
    void result(Message msg) {

    }

    @Override
    void message(Message msg) {
        mView.getCarNum(carNum);
    }

    @Override
    public void handlerExpand(Message msg) {
        switch (msg.what){
            case SCHOOL_SHOP_MSG:
                mView.getShopMsg(mSchoolShopBean);
                break;
        }
    }

    public void getCarNum(){
        mCarNumModel.getShopCarNum(UrlConstants.AJAXGETCARTCOUNT_URL, new HttpBack<String>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(String response) {
                // There is no null check here, unlike the header request, so a null body is stored
                // as carNum.
                carNum = response;
                handler.sendEmptyMessage(RESULT_OK);
            }

            @Override
            public void onMessage(String massage) {
                mMessage = massage;
                handler.sendEmptyMessage(MESSAGE);
            }
        });
    }
    public void getSchoolShopMsg(){
        mSchoolShopMsgModel.getSchoolShopMsg(UrlConstants.STOREHEAD_URL, mParems, new HttpBack<SchoolShopBean>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(SchoolShopBean response) {
                if(response!=null){
                    mSchoolShopBean = response;
                    handler.sendEmptyMessage(SCHOOL_SHOP_MSG);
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
