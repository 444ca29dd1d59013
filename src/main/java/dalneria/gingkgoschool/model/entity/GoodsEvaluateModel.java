/*
 * Posts the caller's parameters and parses a successful result as a JSON array of
 * GoodsEvaluateBean. An empty result is reported as a null list rather than parsed, and that early
 * exit skips the message. Otherwise the message follows the list, and parse errors go to
 * onFailure.
 */
package dalneria.gingkgoschool.model.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.GoodsEvaluateBean;
import dalneria.gingkgoschool.model.impl.IGoodsEvaluate;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class GoodsEvaluateModel implements IGoodsEvaluate {

    Gson mGson;

    public GoodsEvaluateModel() {
        mGson = new Gson();
    }

    @Override
    public void getGoodsEvaluate(String url, Map<String, String> map, final HttpBack<List<GoodsEvaluateBean>> callback) {
        HttpUtil.post(url, map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    if (response.isStatus()) {
                        // TextUtils.isEmpty treats null and "" alike, so both end here with
                        // onResponse(null) and no onMessage.
                        if (TextUtils.isEmpty(response.getResult())) {
                            callback.onResponse(null);
                            return;
                        }

                        List<GoodsEvaluateBean> map = mGson.fromJson(response.getResult(), new TypeToken<List<GoodsEvaluateBean>>() {
                        }.getType());
                        callback.onResponse(map);
                    }

                    // Also reached on a false status, where the caller gets only the message.
                    callback.onMessage(response.getMessage());
                } catch (Exception e) {
                    callback.onFailure(e);
                }
            }
        });
    }
}
