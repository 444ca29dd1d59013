/*
 * Loads one page of orders through verifyPost and returns the "orderList" array from the result.
 * The caller picks the page while the page size is fixed, and the raw result is logged under TAG
 * before parsing. An empty result yields a null list and skips the message; parse errors are
 * logged and sent to onFailure.
 */
package dalneria.gingkgoschool.model.entity;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.OrdelListBean;
import dalneria.gingkgoschool.model.impl.IGetOrders;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class GetOrdersMoudel implements IGetOrders {
    Gson mGson;

    public GetOrdersMoudel() {
        mGson = new Gson();
    }

    @Override
    public void getOrders(String url, String page, final HttpBack<List<OrdelListBean>> httpBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        // Page size is fixed at 8 items; callers only choose the page, passed as a string.
        map.put("page_num", "8");
        HttpUtil.verifyPost(url, map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    if (response.isStatus()) {
                        Log.e(TAG, "onResponse: " + response.getResult());
                        // A null or empty result ends here with onResponse(null), and the return
                        // means onMessage is not called in this case.
                        if (TextUtils.isEmpty(response.getResult())) {
                            httpBack.onResponse(null);
                            return;
                        }
                        Map<String, List<OrdelListBean>> map = mGson.fromJson(response.getResult(), new TypeToken<Map<String, List<OrdelListBean>>>() {
                        }.getType());
                        // Other keys in the result object are ignored; if "orderList" is missing
                        // the caller receives null.
                        httpBack.onResponse(map.get("orderList"));
                    }

                    httpBack.onMessage(response.getMessage());
                } catch (Exception e) {
                    Log.e("Exception", "onResponse: 解析错误");
                    httpBack.onFailure(e);
                }
            }
        });
    }

    /**
     * Set at construction, so it holds its value before any callback logs with it, even though it
     * is declared below the method.
     */
    private String TAG = "GetOrdersMoudel";
}
