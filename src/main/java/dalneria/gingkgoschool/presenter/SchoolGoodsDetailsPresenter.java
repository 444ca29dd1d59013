/*
 * Backs a product detail screen. The constructor puts the product and store ids into one shared
 * parameter map and starts three requests: product details, cart count and the product's
 * evaluations. Each callback stores its result in a field and posts a code to the inherited
 * handler. Details go through RESULT_OK to result(), while the other two use codes declared here
 * that handlerExpand turns into view calls. Adding to the cart posts directly through HttpUtil
 * and, when accepted, requests the cart count again.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.GoodsEvaluateBean;
import dalneria.gingkgoschool.bean.SchoolGoodsDetialsBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.GoodsEvaluateModel;
import dalneria.gingkgoschool.model.entity.SchoolGoodsDetialsModel;
import dalneria.gingkgoschool.model.entity.ShopCarNum;
import dalneria.gingkgoschool.model.impl.IGoodsEvaluate;
import dalneria.gingkgoschool.model.impl.ISchoolGoodsDetials;
import dalneria.gingkgoschool.model.impl.IShopCarNum;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;
import dalneria.gingkgoschool.ui.activity.view_impl.ISchoolGoodsDetailsView;
import dalneria.gingkgoschool.utils.AppUtils;

public class SchoolGoodsDetailsPresenter extends BasePresent {
    ISchoolGoodsDetailsView mView;
    SchoolGoodsDetialsBean mData;
    ISchoolGoodsDetials mMoudel;
    IShopCarNum mCarNumModel;
    IGoodsEvaluate mGoodsEvaluate;//商品评价
    /**
     * Shared by getGoodsDetails and getGoodsEvaluate; after construction it holds pro_id, store_id
     * and pid, because getGoodsEvaluate writes pid into this same map.
     */
    Map<String, String> mParem;
    String carNum;
    List<GoodsEvaluateBean> mGoodsEvaluates;

    /**
     * Codes 221 to 223 for handlerExpand, which tests each with its own if, so any other code does
     * nothing there.
     */
    private final int CAR_NUM = 221;// 购物车数量
    private final int GOODS_EVALUATE = 222;//查看商品评价
    private final int ADD_CAR_FAILED = 223;

    public SchoolGoodsDetailsPresenter(ISchoolGoodsDetailsView view, String id, String cid) {
        super(view);
        mView = view;
        mMoudel = new SchoolGoodsDetialsModel();
        mCarNumModel = new ShopCarNum();
        mGoodsEvaluate = new GoodsEvaluateModel();
        mParem = new HashMap<>();
        mParem.put("pro_id", id);
        mParem.put("store_id", cid);
        getGoodsDetails();
        getCarNum();
        getGoodsEvaluate(id);

    }

    public void getGoodsDetails() {
        mView.showLoadDialog("正在加载..");
        mMoudel.getSchoolGoodsDetials(UrlConstants.STOREPRODUCTDETAILS_URL, mParem, new HttpBack<SchoolGoodsDetialsBean>() {


            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(SchoolGoodsDetialsBean response) {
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

    @Override
    void result(Message msg) {
        mView.getGoodsDetails(mData);
    }

    @Override
    void message(Message msg) {
        Log.e("BasePresent", "message: " + msg);

    }

    @Override
    public void handlerExpand(Message msg) {
        // Each branch reads the field its callback filled, except ADD_CAR_FAILED, whose server
        // text travels in msg.obj.
        if (msg.what == CAR_NUM) {
            mView.getCarNum(carNum);
        }
        if (msg.what == GOODS_EVALUATE) {
            mView.getGoodsEvaluate(mGoodsEvaluates);
        }
        if (msg.what == ADD_CAR_FAILED) {
            AppUtils.showToast((String) msg.obj);
        }
    }

    //加入购物车
    public void addCar(Map<String,String> map) {
        mView.showLoadDialog("正在加入购物车..");

        // Uses HttpUtil.verifyPost with the caller's map instead of a model; this callback handles
        // only failure and a response.
        HttpUtil.verifyPost(UrlConstants.AJAXADDSHOPCART_URL, map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(ResponsData response) {
                // On success the cart count is requested again, so the view gets the new total;
                // a refusal shows the server text.
                if (response.isStatus()) {
                    getCarNum();
                } else {
                    // The text rides on the message itself rather than mMessage, so another
                    // request's message cannot replace it before it is shown.
                    handler.obtainMessage(ADD_CAR_FAILED, response.getMessage()).sendToTarget();
                }
            }
        });
    }

    public void getCarNum() {

        // Takes no parameters from mParem; whatever the server returns, even null, is stored and
        // CAR_NUM is posted.
        mCarNumModel.getShopCarNum(UrlConstants.AJAXGETCARTCOUNT_URL, new HttpBack<String>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(String response) {
                carNum = response;
                handler.sendEmptyMessage(CAR_NUM);

            }

            @Override
            public void onMessage(String massage) {
                mMessage = massage;
                handler.sendEmptyMessage(MESSAGE);

            }
        });
    }

    /**
     * pid goes into the shared mParem, so this request sends pro_id, store_id and pid together.
     */
    public void getGoodsEvaluate(String id) {
        mParem.put("pid", id);

        mGoodsEvaluate.getGoodsEvaluate(UrlConstants.SHOPQUESTIONLIST_URL, mParem, new HttpBack<List<GoodsEvaluateBean>>() {

            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<GoodsEvaluateBean> response) {
                if (response != null) {
                    mGoodsEvaluates = response;
                    handler.sendEmptyMessage(GOODS_EVALUATE);
                }
            }

            @Override
            public void onMessage(String massage) {
                // Messages from this request are only logged and no code is posted, so the view
                // receives no evaluations in that case.
                Log.e("BasePresent", "onMessage: " + massage);

            }
        });
    }
}
