/*
 * Serves two lookups over HttpUtil.verifyPost, both tagged with "type" set to "campus".
 * getShopCarList requests a list of SchoolShopCarGoodsBean, and getShopProduct requests a list of
 * SchoolShopGoodsModelBean for a given id. Both methods write into the same mPrams map held by the
 * instance, so request parameters persist between calls on one object. Responses are handled the
 * same way: a true status with an empty result gives onResponse(null); a non-empty result is
 * parsed and delivered, followed by the message; and a false status only forwards the message.
 */
package dalneria.gingkgoschool.model.entity;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.SchoolShopCarGoodsBean;
import dalneria.gingkgoschool.bean.SchoolShopGoodsModelBean;
import dalneria.gingkgoschool.model.impl.ISchoolShopCarList;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class SchoolShopCarList implements ISchoolShopCarList {
    private Gson mGson = new Gson();
    /**
     * This request map is shared, and keys are only ever added, never removed. After
     * getShopProduct, the "id" entry is therefore still sent by a later getShopCarList on this
     * instance.
     */
    private Map<String, String> mPrams = new HashMap<String, String>();
    private String TAG = "ShopCarList";

    @Override
    public void getShopCarList(String url, final HttpBack<List<SchoolShopCarGoodsBean>> httpBack) {
        // put overwrites the earlier value, so "type" stays "campus" however often this runs.
        mPrams.put("type", "campus");
        HttpUtil.verifyPost(url, mPrams, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception error) {
                httpBack.onFailure(error);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    if (response.isStatus()) {
                        List<SchoolShopCarGoodsBean> re = null;
                        Log.e(TAG, "onResponse: " + response.getResult());
                        // A null or empty result returns onResponse(null) and skips onMessage.
                        if (TextUtils.isEmpty(response.getResult())) {
                            httpBack.onResponse(null);
                            return;
                        } else {
                            re = mGson.fromJson(response.getResult(), new TypeToken<List<SchoolShopCarGoodsBean>>() {
                            }.getType());
                        }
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
    public void getShopProduct(String url, String id, final HttpBack<List<SchoolShopGoodsModelBean>> httpBack) {
        // Replaces any id from a previous call; both keys go into the one shared map.
        mPrams.put("id", id);
        mPrams.put("type", "campus");
        HttpUtil.verifyPost(url, mPrams, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception error) {
                httpBack.onFailure(error);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    if (response.isStatus()) {
                        List<SchoolShopGoodsModelBean> re = null;
                        Log.e(TAG, "onResponse: " + response.getResult());
                        // Same empty-result rule as getShopCarList: onResponse(null), then return
                        // without the message.
                        if (TextUtils.isEmpty(response.getResult())) {
                            httpBack.onResponse(null);
                            return;
                        } else {
                            re = mGson.fromJson(response.getResult(), new TypeToken<List<SchoolShopGoodsModelBean>>() {
                            }.getType());
                        }
                        httpBack.onResponse(re);
                    }
                    httpBack.onMessage(response.getMessage());
                } catch (Exception e) {
                    // Parse errors and exceptions thrown by the caller's onResponse become
                    // onFailure here.
                    Log.e("Exception", "onResponse: 解析错误");
                    httpBack.onFailure(e);
                }
            }
        });
    }
}
