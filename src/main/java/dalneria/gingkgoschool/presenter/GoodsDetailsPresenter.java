/*
 * Backs the product detail screen. The constructor starts three separate requests: the product
 * details, the cart count and the item's questions. Each callback stores its value in its own
 * field and posts a distinct code. result handles the details, while handlerExpand handles the
 * cart count, the question list and a failed add-to-cart. Colour options are kept keyed by each
 * spec's image, so getModel can later map a chosen image to its product list. addCar posts through
 * HttpUtil directly rather than through a model class.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.GoodDetailsBean;
import dalneria.gingkgoschool.bean.GoodsColorBean;
import dalneria.gingkgoschool.bean.GoodsEvaluateBean;
import dalneria.gingkgoschool.bean.GoodsProductBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.GoodsDetails;
import dalneria.gingkgoschool.model.entity.GoodsEvaluateModel;
import dalneria.gingkgoschool.model.entity.ShopCarNum;
import dalneria.gingkgoschool.model.impl.IGoodsDetails;
import dalneria.gingkgoschool.model.impl.IGoodsEvaluate;
import dalneria.gingkgoschool.model.impl.IShopCarNum;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;
import dalneria.gingkgoschool.ui.activity.view_impl.IGoodsDetailsView;
import dalneria.gingkgoschool.utils.AppUtils;

public class GoodsDetailsPresenter extends BasePresent {
    IGoodsDetailsView mView;
    IGoodsDetails mMoudel;
    IShopCarNum mCarNumModel;
    IGoodsEvaluate mGoodsEvaluate;
    Map<String,String> map;
    GoodDetailsBean mData;
    String carNum;
    List<GoodsEvaluateBean> mGoodsEvaluates;
    /**
     * Filled by dealData with image strings in spec order; this is the list of colour choices the
     * view receives.
     */
    List<String> goodsColorShow = new ArrayList<>();
    /**
     * Maps each spec image to its children, so getModel can look them up by the image the user
     * picked.
     */
    Map<String, List<GoodsProductBean>> goodsData = new HashMap<>();
    /**
     * Class-specific message codes, all handled in handlerExpand.
     */
    private final int CAR_NUM = 221;
    private final int GOODS_EVALUATE = 222;
    private final int ADD_CAR_FAILED = 223;

    public GoodsDetailsPresenter(IGoodsDetailsView view,String id){
        super(view);
        this.mView = view;
        mMoudel = new GoodsDetails();
        mCarNumModel = new ShopCarNum();
        mGoodsEvaluate = new GoodsEvaluateModel();
        map = new HashMap<>();
        getGoodsDetails(id);
        getCarNum();
        getGoodsEvaluate(id);
    }
    public void getGoodsDetails(String id) {
        mView.showLoadDialog("正在加载..");
        mMoudel.getGoodsDetails(UrlConstants.AJAXSHOPPRODETAIL_URL, id, new HttpBack<GoodDetailsBean>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(GoodDetailsBean response) {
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
        // Specs are processed before the title and content reach the view, so the colour options
        // are sent to the view first.
        dealData(mData.getSpec());
        mView.getGoodsDetails(mData.getP_title(),mData.getBanner(),mData.getP_price(),mData.getP_img());
        mView.getGoodsDetailsContent(mData.getP_content());
    }
    @Override
    void message(Message msg) {
        Log.e("BasePresent", "message: "+msg);
    }

    private void dealData(List<GoodsColorBean> data){
        // Both collections are cleared first so that a reload does not mix in colours from earlier
        // data. An empty spec list then returns without calling getGoodsDetailsColors.
        goodsColorShow.clear();
        goodsData.clear();
        if(data.size()==0) return;
        for (GoodsColorBean b:data){
            goodsColorShow.add(b.getImg());
            // Specs that share an image share one key: the later children list replaces the
            // earlier one, while both images stay in goodsColorShow.
            goodsData.put(b.getImg(),b.getChildren());
        }
        mView.getGoodsDetailsColors(goodsColorShow);
    }
    public void getModel(String color){
        // color must be an image string from goodsColorShow; an unknown key hands the view null.
        List<GoodsProductBean> maps = goodsData.get(color);
        mView.getGoodsDetailsModels(maps);
        }

    @Override
    public void handlerExpand(Message msg) {
            if(msg.what==CAR_NUM){
                mView.getCarNum(carNum);
            }
            if(msg.what==GOODS_EVALUATE){
                mView.getGoodsEvaluate(mGoodsEvaluates);
            }
            if(msg.what==ADD_CAR_FAILED){
                AppUtils.showToast((String) msg.obj);
            }
    }

    public void addCar(Map<String,String> map) {
        mView.showLoadDialog("正在加入购物车..");
        HttpUtil.verifyPost(UrlConstants.AJAXADDSHOPCART_URL, map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(ResponsData response) {
                // A refusal shows the server text; on success the cart count is fetched again.
                if(response.isStatus()){
                    getCarNum();
                }else {
                    // obtainMessage attaches the server text as obj, which handlerExpand reads
                    // back for the toast.
                    handler.obtainMessage(ADD_CAR_FAILED, response.getMessage()).sendToTarget();
                }
            }
        });
    }
    public void getCarNum(){
        mCarNumModel.getShopCarNum(UrlConstants.AJAXGETCARTCOUNT_URL, new HttpBack<String>() {
            @Override
            public void onFailure(Exception e) {

                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(String response) {
                // Any response, null included, is stored as the count and passed to the view.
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

    public void getGoodsEvaluate(String id) {
        // The map is kept in a field, so each call overwrites the pid key.
        map.put("pid",id);
        mGoodsEvaluate.getGoodsEvaluate(UrlConstants.SHOPQUESTIONLIST_URL, map, new HttpBack<List<GoodsEvaluateBean>>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<GoodsEvaluateBean> response) {
                    if(response!=null){
                        mGoodsEvaluates = response;
                        handler.sendEmptyMessage(GOODS_EVALUATE);
                    }
            }

            @Override
            public void onMessage(String massage) {
                // Messages here are only logged, so a refusal for the question list never reaches
                // the message handler.
                Log.e("BasePresent", "onMessage: "+massage );
            }
        });
    }
}
