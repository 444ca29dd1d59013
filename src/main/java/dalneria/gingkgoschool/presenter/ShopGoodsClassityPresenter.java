/*
 * Loads the product categories of one store and hands them to the view. The constructor keeps the
 * store id in mPrames under "store_id" and starts the first request at once. getClassity can be
 * called again to refresh the same store. The callback stores the list in mData and posts
 * RESULT_OK, and result then passes mData to the view.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.SchoolShopGoodsClassityBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.ShopGoodsClassityModel;
import dalneria.gingkgoschool.model.impl.IShopGoodsClassity;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.ui.activity.view_impl.IShopGoodsClassityView;

public class ShopGoodsClassityPresenter extends BasePresent {
    IShopGoodsClassityView mView;
    IShopGoodsClassity mModel;
    List<SchoolShopGoodsClassityBean>mData;
    /**
     * Request parameters reused by every call of getClassity.
     */
    Map<String,String> mPrames;

    public ShopGoodsClassityPresenter(IShopGoodsClassityView view,String id){
        super(view);
        mView=view;
        mModel=new ShopGoodsClassityModel();
        mPrames=new HashMap<>();
        mPrames.put("store_id",id);
        getClassity();
    }

    @Override
    void result(Message msg) {
        mView.getGoodsClassityData(mData);
    }

    @Override
    void message(Message msg) {
        Log.e("BasePresent", "message: "+mMessage );
    }

    public void getClassity() {
        mView.showLoadDialog("正在加载..");
        mModel.getGoodsClassityData(UrlConstants.STOREPRODUCTCLASS_URL, mPrames, new HttpBack<List<SchoolShopGoodsClassityBean>>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<SchoolShopGoodsClassityBean> response) {
                // A null list posts no result code and leaves mData as it was.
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
}
