/*
 * Loads goods categories and brands for the shop screen with two separate requests. Nothing is
 * fetched until getData is called; it shows the loading dialog and starts both requests. The
 * category reply posts the inherited RESULT_OK, which result handles. The brand reply posts the
 * local RES_OK, which handlerExpand handles, so each list reaches the view on its own, in
 * whichever order the replies arrive. A failure of either request posts ERROR.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.util.Log;

import java.util.List;

import dalneria.gingkgoschool.bean.ClassiftyBean;
import dalneria.gingkgoschool.bean.GoodsBrandBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.GoodsClassifty;
import dalneria.gingkgoschool.model.impl.IGoodsClassifty;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.ui.fragment.view_impl.IShopGoodsView;

public class ShopGoodsPresenter extends BasePresent {
    IShopGoodsView mView;
    IGoodsClassifty mModel;
    List<ClassiftyBean> mClassiftyData;
    List<GoodsBrandBean> mGoodsBrandData;
    /**
     * Code for the brand reply, kept apart from RESULT_OK so that the two lists are delivered by
     * different methods.
     */
    private final int RES_OK=111;

    public ShopGoodsPresenter(IShopGoodsView view){
        super(view);
        mModel=new GoodsClassifty();
        this.mView=view;
    }

    @Override
    void result(Message msg) {
        mView.getClassify(mClassiftyData);
    }

    @Override
    void message(Message msg) {
        Log.e("BasePresent", "message: "+mMessage );
    }

    @Override
    public void handlerExpand(Message msg) {
        // Codes other than RES_OK are ignored here.
        if (msg.what==RES_OK){
            mView.getBrand(mGoodsBrandData);
        }
    }

    public void getData() {
        mView.showLoadDialog("正在加载..");
        getGoodsClassifty();
        getGoodsBrand();
    }

    private void getGoodsClassifty() {
        mModel.getGoodsClassifty(UrlConstants.AJAXGETSHOPHARDWARE_URL, new HttpBack<List<ClassiftyBean>>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }
            @Override
            public void onResponse(List<ClassiftyBean> response) {
                // A null list posts nothing, and the brand request carries on independently.
                if (response!=null){
                    mClassiftyData=response;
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

    private void getGoodsBrand() {
        mModel.getGoodsBrand(UrlConstants.AJAXGETSHOPBRAND_URL, new HttpBack<List<GoodsBrandBean>>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<GoodsBrandBean> response) {
                if (response!=null){
                    mGoodsBrandData=response;
                    handler.sendEmptyMessage(RES_OK);
                }
            }

            @Override
            public void onMessage(String massage) {
                mMessage=massage;
                handler.sendEmptyMessage(MESSAGE);
            }
        });
    }
}
