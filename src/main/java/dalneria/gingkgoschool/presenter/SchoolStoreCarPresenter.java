/*
 * Manages the shopping cart screen: it loads the cart, sums its price and entry count, changes
 * quantities, and edits and deletes entries. Cart loading goes through the model. Quantity
 * changes, edits and deletes post straight to the server with HttpUtil.verifyPost and report back
 * through the ResponsData status and message. Each callback stores its data in a field and posts a
 * code to handler, and handlerExpand turns the four private codes CHANGENUM, CARPRODUCT, UPDATA
 * and DEL into view calls. Successful edits and deletes call getShopCarList again, which replaces
 * mData with fresh server data.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.SchoolShopCarGoodsBean;
import dalneria.gingkgoschool.bean.SchoolShopGoodsModelBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.SchoolShopCarList;
import dalneria.gingkgoschool.model.impl.ISchoolShopCarList;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;
import dalneria.gingkgoschool.ui.activity.view_impl.ISchoolShopCarView;
import dalneria.gingkgoschool.utils.AppUtils;

public class SchoolStoreCarPresenter extends BasePresent{
    ISchoolShopCarView mView;
    ISchoolShopCarList mModel;
    /**
     * Cart groups as returned by the server; each group holds its goods in getChild().
     */
    List<SchoolShopCarGoodsBean> mData;
    List<SchoolShopGoodsModelBean> mGoodsProduct;
    /**
     * Sum of count times price over every child in mData, rebuilt from zero in result().
     */
    float totalMoney = 0;
    /**
     * Number of child entries across all groups, not the sum of their counts.
     */
    int mSize = 0;
    /**
     * Private message codes handled in handlerExpand.
     */
    private final int CHANGENUM = 1111;
    private final int CARPRODUCT = 1112;
    private final int UPDATA = 1113;
    private final int DEL = 1114;
    public SchoolStoreCarPresenter(ISchoolShopCarView view) {
        super(view);
        mView = view;
        mModel = new SchoolShopCarList();
        mView.showLoadDialog("正在加载..");
        getShopCarList();
    }
    public void getShopCarList(){
        mModel.getShopCarList(UrlConstants.AJAXGETSHOPCART_URL, new HttpBack<List<SchoolShopCarGoodsBean>>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<SchoolShopCarGoodsBean> response) {
                if(response!=null){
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
        // the list is reloaded after edits, so the totals start over each time
        totalMoney = 0;
        mSize = 0;
        // Worked example: one group with a child of price "2.5" and count "2", plus a second group
        // with a child of price "10" and count "1", gives totalMoney 2*2.5+10 = 15 and mSize 2. A
        // price or count string that does not parse throws NumberFormatException.
        for (int i = 0;i<mData.size();i++){
            for(SchoolShopGoodsModelBean child : mData.get(i).getChild()){
                float price = Float.valueOf(child.getPrice());
                int num = Integer.valueOf(child.getCount());
                totalMoney+=num*price;
            }
            // Adds the number of children in each group, so a child with count 3 still adds only
            // 1.
            mSize = mSize+mData.get(i).getChild().size();
        }
        mView.getShopCarList(mData,totalMoney,mSize);
    }

    @Override
     void message(Message msg) {
        Log.e("BasePresent", "message: " + mMessage );
    }

    @Override
    public void handlerExpand(Message msg) {
        switch (msg.what){
            case CHANGENUM:
                mView.changeNumSuccessful();
                break;
            case CARPRODUCT:
                mView.getGoodsDetailsModels(mGoodsProduct);
                break;
            case UPDATA:
                mView.changeSuccessful();
                break;
            case DEL:
                // The toast text is the server message that del passes as msg.obj.
                AppUtils.showToast((String) msg.obj);
                break;
        }
    }

    /**
     * parms is sent unchanged as the post body, and the caller chooses its keys.
     */
    public void changeNum(Map<String,String> parms){
        mView.showLoadDialog("正在加载..");
        HttpUtil.verifyPost(UrlConstants.MODIFYSHOPCARTCOUNT_URL, parms, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(ResponsData response) {
                // On success CHANGENUM goes out first, and MESSAGE follows in every case.
                if(response.isStatus())handler.sendEmptyMessage(CHANGENUM);
                mMessage = response.getMessage();
                handler.sendEmptyMessage(MESSAGE);
            }
        });
    }

    /**
     * Fetches the selectable goods models for one cart entry id. A non-null result is stored in
     * mGoodsProduct and delivered through CARPRODUCT.
     */
    public void getCarProduct(String id){
        mView.showLoadDialog("正在加载..");
        mModel.getShopProduct(UrlConstants.AJAXGETCARTINFO_URL, id, new HttpBack<List<SchoolShopGoodsModelBean>>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<SchoolShopGoodsModelBean> response) {
                if(response!=null){
                    mGoodsProduct = response;
                    handler.sendEmptyMessage(CARPRODUCT);
                }
            }

            @Override
            public void onMessage(String massage) {
                mMessage = massage;
                handler.sendEmptyMessage(MESSAGE);
            }
        });
    }

    /**
     * Unlike changeNum and del, this request shows no loading dialog first.
     */
    public void updata(Map<String,String> map){
        HttpUtil.verifyPost(UrlConstants.AJAXMODIFYCART_URL, map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(ResponsData response) {
                // On success UPDATA is posted before the reload starts, and MESSAGE follows in
                // either case.
                if(response.isStatus()){
                    handler.sendEmptyMessage(UPDATA);
                    getShopCarList();
                }
                mMessage = response.getMessage();
                handler.sendEmptyMessage(MESSAGE);
            }
        });
    }

    public void del(String cart_id){
        mView.showLoadDialog("正在删除..");
        // The cart entry id is sent under the key "cid".
        Map<String,String> map = new HashMap<>();
        map.put("cid",cart_id);

        HttpUtil.verifyPost(UrlConstants.DELSHOPCART_URL, map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(ResponsData response) {
                // DEL carries this text for its toast: the reload may overwrite mMessage first.
                mMessage = response.getMessage();
                if(response.isStatus()){
                    getShopCarList();
                    handler.obtainMessage(DEL, mMessage).sendToTarget();
                }
                handler.sendEmptyMessage(MESSAGE);
            }
        });
    }
}
