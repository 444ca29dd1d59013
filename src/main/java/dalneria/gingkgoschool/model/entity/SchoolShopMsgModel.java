/*
 * Fetches one SchoolShopBean. getSchoolShopMsg posts the caller's parameters with HttpUtil.post
 * and turns the ResponsData into HttpBack calls, parsing the result with its own Gson instance.
 */
package dalneria.gingkgoschool.model.entity;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import dalneria.gingkgoschool.bean.SchoolShopBean;
import dalneria.gingkgoschool.model.impl.ISchoolShopMsg;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class SchoolShopMsgModel implements ISchoolShopMsg {
    Gson mGson = new Gson();

    @Override
    public void getSchoolShopMsg(String url, Map<String, String> prams, final HttpBack<SchoolShopBean> httpBack) {
        HttpUtil.post(url, prams, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception error) {
                httpBack.onFailure(error);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    // On success the order is onResponse with the bean, then onMessage; on a false
                    // status only onMessage runs.
                    if (response.isStatus()) {
                        SchoolShopBean re = null;
                        // TextUtils.isEmpty is true for both null and "", which gives
                        // onResponse(null) and a return that skips the message.
                        if (TextUtils.isEmpty(response.getResult())) {
                            httpBack.onResponse(null);
                            return;
                        } else {
                            // For a plain class, this TypeToken is equivalent to passing
                            // SchoolShopBean.class.
                            re = mGson.fromJson(response.getResult(), new TypeToken<SchoolShopBean>() {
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
