/*
 * Fetches one order's details. It builds a map holding only the oid, posts it through verifyPost
 * and parses the result string as a single ShopOrderDetailsResultBean. A true status with an empty
 * result ends with onResponse(null) and no message. Otherwise onResponse is followed by onMessage,
 * and a false status yields only onMessage.
 */
package dalneria.gingkgoschool.model.entity;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import dalneria.gingkgoschool.bean.ShopOrderDetailsResultBean;
import dalneria.gingkgoschool.model.impl.IShopOrderDetails;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

/**
 * 订单详情
 */
public class ShopOrderDetails implements IShopOrderDetails {
    private String TAG="ShopOrderDetails";
    private Gson mGson=new Gson();
    @Override
    public void getShopOrderDetails(String url, String oid, final HttpBack<ShopOrderDetailsResultBean> httpBack) {
        // A new map is made per call, so each request sends just the oid passed in, under the key
        // "oid".
        Map<String,String> map=new HashMap<>();
        map.put("oid", oid);
        HttpUtil.verifyPost(url, map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }
            @Override
            public void onResponse(ResponsData response) {
                // The try covers parsing and also the caller's onResponse and onMessage, so an
                // exception from any of them is logged and reaches onFailure.
                try {
                    if(response.isStatus()){
                        Log.e(TAG, "onResponse: "+response.getResult());
                        if(TextUtils.isEmpty(response.getResult())){
                            httpBack.onResponse(null);
                            return;
                        }
                        ShopOrderDetailsResultBean map = mGson.fromJson(response.getResult(), new TypeToken<ShopOrderDetailsResultBean>() {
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
