/*
 * Serves two search calls, both posting the caller's map through HttpUtil.post. One parses the
 * whole result as a ShopSearchResultBean; the other unwraps the "products" list of GoodsListBean.
 * They share one Gson and the same reply handling: an empty result on a true status gives
 * onResponse(null) and returns before onMessage, and data gives onResponse then onMessage. A false
 * status gives only onMessage, and exceptions go to onFailure.
 */
package dalneria.gingkgoschool.model.entity;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.GoodsListBean;
import dalneria.gingkgoschool.bean.ShopSearchResultBean;
import dalneria.gingkgoschool.model.impl.IShopSearchResult;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

/**
 * 商品搜索结果
 */
public class ShopSearchResult implements IShopSearchResult{
    Gson mGson=new Gson();
    @Override
    public void getShopSearchResult(String url, Map<String, String> parms, final HttpBack<ShopSearchResultBean> httpBack) {
        HttpUtil.post(url, parms, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    if (response.isStatus()) {
                        if(TextUtils.isEmpty(response.getResult())){
                            httpBack.onResponse(null);
                            return;
                        }
                        // A result that is not a JSON object makes fromJson throw, so the call
                        // ends in onFailure.
                        ShopSearchResultBean re=mGson.fromJson(response.getResult(),new TypeToken<ShopSearchResultBean>(){}.getType());
                        httpBack.onResponse(re);
                    }
                    httpBack.onMessage(response.getMessage());
                } catch (Exception e) {
                    Log.e("Exception", "onResponse: 解析错误");
                    httpBack.onFailure(e);
                }
            }
        });
    }

    @Override
    public void getSearchRankResult(String url, Map<String, String> parms, final HttpBack<List<GoodsListBean>> httpBack) {
        HttpUtil.post(url, parms, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    if (response.isStatus()) {
                        if(TextUtils.isEmpty(response.getResult())){
                            httpBack.onResponse(null);
                            return;
                        }
                        // The object is read as a map from key to product list, so every top-level
                        // value must be an array of goods. A value of any other shape fails the
                        // parse and reaches onFailure.
                        Map<String, List<GoodsListBean>> re=mGson.fromJson(response.getResult(),new TypeToken<Map<String, List<GoodsListBean>>>(){}.getType());
                        // If "products" is absent, onResponse receives null and onMessage still
                        // follows.
                        httpBack.onResponse(re.get("products"));
                    }
                    httpBack.onMessage(response.getMessage());
                } catch (Exception e) {
                    Log.e("Exception", "onResponse: 解析错误");
                    httpBack.onFailure(e);
                }
            }
        });
    }
}
