/*
 * Backs the shopping-cart screen: it loads the cart list, totals its price, and sends quantity
 * changes, item edits and deletions to the server. Network callbacks store what they receive in
 * fields and post a code to the inherited handler, and the handler-side methods then update the
 * view. mData, mGoodsProduct, goodsColorShow and goodsData are the state shared between the
 * callbacks and that handler code. When updata or del succeeds, it calls getShopCarList again, so
 * the view gets a fresh list and total.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.GoodsColorBean;
import dalneria.gingkgoschool.bean.GoodsProductBean;
import dalneria.gingkgoschool.bean.ShopCarGoodsBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.ShopCarList;
import dalneria.gingkgoschool.model.impl.IShopCarList;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;
import dalneria.gingkgoschool.ui.activity.view_impl.IShopCarView;
import dalneria.gingkgoschool.utils.AppUtils;

public class ShopCarPresenter extends BasePresent {
    IShopCarView mView;
    IShopCarList mModel;
    /**
     * Last cart list the server returned; result reads it to rebuild the total.
     */
    List<ShopCarGoodsBean> mData;
    /**
     * Sum of count times unit price over mData, reset to 0 at the start of every result pass.
     */
    float totalMoney=0;
    int totalSize=0;
    /**
     * Private message codes, dispatched in handlerExpand, next to the inherited ERROR, RESULT_OK
     * and MESSAGE codes.
     */
    private final int CHANGENUM=1111;
    private final int CARPRODUCT=1112;
    private final int UPDATA=1113;
    private final int DEL=1114;

    /**
     * Colour options for one cart item, filled by getCarProduct and turned into view data by
     * dealData.
     */
    List<GoodsColorBean> mGoodsProduct;
    List<String> goodsColorShow=new ArrayList<>();
    /**
     * Maps each colour option's image string to its product children, so getModel can look up
     * models by the image the user picked.
     */
    Map<String,List<GoodsProductBean>> goodsData=new HashMap<>();

    public ShopCarPresenter(IShopCarView view){
        super(view);
        this.mView=view;
        mModel=new ShopCarList();
        // The cart is requested as soon as the presenter exists, with the loading dialog already
        // shown.
        mView.showLoadDialog("正在加载..");
        getShopCarList();
    }
    public void getShopCarList(){
        mModel.getShopCarList(UrlConstants.AJAXGETSHOPCART_URL, new HttpBack<List<ShopCarGoodsBean>>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<ShopCarGoodsBean> response) {
                // A null list posts nothing, so the view keeps what it had.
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
        // Any parse error is caught below and only logged, and the view then gets no list or total
        // for this load.
        try {
        totalMoney=0;
        for (ShopCarGoodsBean bean:mData) {
            // A null entry ends the method without calling the view.
            if (bean==null)
                return;
            // Prices and counts arrive as strings: unit price "12.5" with count "2" adds 25.0, and
            // a further "3" with count "1" brings the total to 28.0.
            float price=Float.valueOf(bean.getUnit_price());
            int num=Integer.valueOf(bean.getCount());
            totalMoney=totalMoney+num*price;
        }
            mView.getShopCarList(mData,totalMoney);
        }catch (Exception e){
            Log.e("BasePresent", "result: ", e);
        }
    }

    @Override
    void message(Message msg) {
        Log.e("BasePresent", "message: "+mMessage );
    }

    @Override
    public void handlerExpand(Message msg) {
        switch (msg.what){
            case CHANGENUM:
                mView.changeNumSuccessful();
                break;
            case CARPRODUCT:
                dealData(mGoodsProduct);
                break;
            case UPDATA:
                mView.changeSuccessful();
                break;
            case DEL:
                AppUtils.showToast((String) msg.obj);

        }
    }

    public void changeNum(Map<String, String> parms) {
        mView.showLoadDialog("正在加载..");
        HttpUtil.verifyPost(UrlConstants.MODIFYSHOPCARTCOUNT_URL, parms, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(ResponsData response) {
                // Success posts CHANGENUM, and the server text is posted as MESSAGE either way.
                if (response.isStatus()){
                    handler.sendEmptyMessage(CHANGENUM);
                }
                mMessage=response.getMessage();
                handler.sendEmptyMessage(MESSAGE);
            }
        });
    }

    public void getCarProduct(String id) {
        mView.showLoadDialog("正在加载..");
        mModel.getShopProduct(UrlConstants.AJAXGETCARTINFO_URL, id, new HttpBack<List<GoodsColorBean>>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<GoodsColorBean> response) {
                // A null or empty list stops here, so this path never hands dealData an empty
                // list.
                if (response==null||response.size()==0)
                    return;
                mGoodsProduct=response;
                handler.sendEmptyMessage(CARPRODUCT);
            }

            @Override
            public void onMessage(String massage) {
                mMessage=massage;
                handler.sendEmptyMessage(MESSAGE);
            }
        });
    }
    private void dealData(List<GoodsColorBean> beanList) {
        // Both collections are cleared first so that options from a previously opened item do not
        // linger.
        goodsColorShow.clear();
        goodsData.clear();
    if (beanList.size()!=0){
        for (GoodsColorBean bean: beanList) {
            // The list keeps every image in server order, but if two options share an image, the
            // map keeps only the later one's children.
            goodsColorShow.add(bean.getImg());
            goodsData.put(bean.getImg(),bean.getChildren());
        }
        mView.getGoodsDetailsColors(goodsColorShow);
        }
    }

    public void getModel(String color) {
        // An image not in goodsData gives null, which is passed to the view unchanged.
        List<GoodsProductBean> maps= goodsData.get(color);
        mView.getGoodsDetailsModels(maps);
    }

    /**
     * Unlike the other requests, this one shows no loading dialog; on success it posts UPDATA and
     * reloads the whole cart, which recomputes the total.
     */
    public void updata(Map<String, String> map) {
        HttpUtil.verifyPost(UrlConstants.AJAXMODIFYCART_URL, map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(ResponsData response) {
                if (response.isStatus()){
                    handler.sendEmptyMessage(UPDATA);
                    getShopCarList();
                }
                mMessage=response.getMessage();
                handler.sendEmptyMessage(MESSAGE);
            }
        });
    }

    public void del(String cart_id) {
        mView.showLoadDialog("正在删除..");
        // The server expects the cart id under the key "cid".
        Map<String,String > map=new HashMap<>();
        map.put("cid",cart_id);
        HttpUtil.verifyPost(UrlConstants.DELSHOPCART_URL, map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(ResponsData response) {
               // The DEL toast carries this server text: the reload may overwrite mMessage first.
               mMessage=response.getMessage();
                if (response.isStatus()){
                    getShopCarList();
                    handler.obtainMessage(DEL, mMessage).sendToTarget();
                }
                handler.sendEmptyMessage(MESSAGE);
            }
        });
    }
}
