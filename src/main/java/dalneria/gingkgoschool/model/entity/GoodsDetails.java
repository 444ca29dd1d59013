/*
 * Posts a single id and parses the successful result as one GoodDetailsBean object. Parse errors
 * are logged and passed to onFailure. The server message is delivered after the try in every
 * response case.
 */
package dalneria.gingkgoschool.model.entity;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import dalneria.gingkgoschool.bean.GoodDetailsBean;
import dalneria.gingkgoschool.model.impl.IGoodsDetails;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class GoodsDetails implements IGoodsDetails {
    Gson mGson;

    public GoodsDetails() {
        mGson = new Gson();
    }

    @Override
    public void getGoodsDetails(String url, String id, final HttpBack<GoodDetailsBean> httpBack) {
        // A fresh map for each call, holding only the "id" entry.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpUtil.post(url, map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    if (response.isStatus()) {
                        // The result is read as a single JSON object, not a list or a keyed
                        // wrapper.
                        GoodDetailsBean re = mGson.fromJson(response.getResult(), new TypeToken<GoodDetailsBean>() {
                        }.getType());
                        httpBack.onResponse(re);

                    }
                } catch (Exception e) {
                    Log.e("Exception", "onResponse:解析错误");
                    httpBack.onFailure(e);
                }
                // Outside the try, so it follows both a successful onResponse and a parse error
                // sent to onFailure.
                httpBack.onMessage(response.getMessage());
            }
        });
    }
}
