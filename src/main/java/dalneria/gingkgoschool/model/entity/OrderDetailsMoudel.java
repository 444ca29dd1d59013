/*
 * Fetches one order's details. getOrderDetails puts the order id into a form map under "oid" and
 * posts it with HttpUtil.verifyPost. The server's ResponsData is then turned into calls on the
 * caller's HttpBack: transport errors go straight to onFailure, and a successful result is parsed
 * into an OrderDetailResultBean.
 */
package dalneria.gingkgoschool.model.entity;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import dalneria.gingkgoschool.bean.OrderDetailResultBean;
import dalneria.gingkgoschool.model.impl.IOrderDetails;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class OrderDetailsMoudel implements IOrderDetails {
    /**
     * One Gson per model instance, reused by every callback this object creates.
     */
    Gson mGson = new Gson();
    private String TAG = "OrderDetailsMoudel";

    @Override
    public void getOrderDetails(String url, String id, final dalneria.gingkgoschool.network_utils.HttpBack<OrderDetailResultBean> httpBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("oid", id);
        HttpUtil.verifyPost(url, map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception error) {
                httpBack.onFailure(error);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    // A false status skips parsing and only forwards the server message; a true
                    // status delivers a bean (or null) before the message.
                    if (response.isStatus()) {
                        OrderDetailResultBean re = null;
                        Log.e(TAG, "onResponse: " + response.getResult());
                        // TextUtils.isEmpty is true for both null and "", so an empty result
                        // yields onResponse(null), and the return skips onMessage.
                        if (TextUtils.isEmpty(response.getResult())) {
                            httpBack.onResponse(null);
                            return;
                        } else {
                            re = mGson.fromJson(response.getResult(), new TypeToken<OrderDetailResultBean>() {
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
}
