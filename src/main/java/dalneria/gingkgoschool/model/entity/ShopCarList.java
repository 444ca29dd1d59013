/*
 * Fetches the cart contents and one product's options from the server, parses the JSON result and
 * hands it to the caller's HttpBack. Both methods post through HttpUtil.verifyPost using the
 * shared parameter map and handle the reply the same way. A true status with an empty result gives
 * onResponse(null) and stops there. A true status with data gives onResponse with the parsed list,
 * followed by onMessage, and a false status gives only onMessage. Any exception in that handling
 * is logged and passed to onFailure, including one thrown by the caller's own onResponse or
 * onMessage.
 */
package dalneria.gingkgoschool.model.entity;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.GoodsColorBean;
import dalneria.gingkgoschool.bean.ShopCarGoodsBean;
import dalneria.gingkgoschool.model.impl.IShopCarList;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

/**
 * 购物车列表
 */
public class ShopCarList implements IShopCarList{
    private String TAG="ShopCarList";
    /**
     * One Gson instance, reused by both callbacks to turn the result string into a typed list.
     */
    private Gson mGson=new Gson();
    /**
     * Shared by both requests. getShopProduct adds its id to a copy, so the id is not
     * sent with later requests from this instance, such as getShopCarList.
     */
    private Map<String,String> mPrams=new HashMap<>();
    @Override
    public void getShopCarList(String url, final HttpBack<List<ShopCarGoodsBean>> httpBack) {
        HttpUtil.verifyPost(url, mPrams, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    if(response.isStatus()){
                        Log.e(TAG, "onResponse: "+response.getResult());
                        // The return here means onMessage is not called for an empty result,
                        // unlike the path that has data.
                        if(TextUtils.isEmpty(response.getResult())){
                            httpBack.onResponse(null);
                            return;
                        }
                        // Malformed JSON makes fromJson throw, and the catch below reports it
                        // through onFailure without calling onMessage.
                        List<ShopCarGoodsBean> map = mGson.fromJson(response.getResult(), new TypeToken<List<ShopCarGoodsBean>>() {
                        }.getType());
                        httpBack.onResponse(map);
                    }
                    httpBack.onMessage(response.getMessage());
                }catch (Exception e){
                    Log.e("Exception", "onResponse: 解析错误" );
                    httpBack.onFailure(e);
                }
            }
        });
    }

    @Override
    public void getShopProduct(String url, String id, final HttpBack<List<GoodsColorBean>> httpBack) {
        // A fresh map is built for every call from mPrams plus the id, so two calls in flight each
        // send only their own id.
        Map<String,String> params=new HashMap<>(mPrams);
        params.put("id", id);
        HttpUtil.verifyPost(url, params, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    if(response.isStatus()){
                        Log.e(TAG, "onResponse: "+response.getResult());
                        if(TextUtils.isEmpty(response.getResult())){
                            httpBack.onResponse(null);
                            return;
                        }
                        List<GoodsColorBean> map = mGson.fromJson(response.getResult(), new TypeToken<List<GoodsColorBean>>() {
                        }.getType());
                        httpBack.onResponse(map);
                    }
                    httpBack.onMessage(response.getMessage());
                }catch (Exception e){
                    Log.e("Exception", "onResponse: 解析错误" );
                    httpBack.onFailure(e);
                }
            }
        });
    }
}
