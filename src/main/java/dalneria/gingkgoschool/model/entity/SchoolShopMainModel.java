/*
 * Loads a list of SchoolsShopMainBean. getSchoolShopMain posts the parameters with HttpUtil.post
 * and parses a successful result with the mGson held by the AppConstants singleton rather than a
 * local instance. Results reach the caller only through its HttpBack.
 */
package dalneria.gingkgoschool.model.entity;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.SchoolsShopMainBean;
import dalneria.gingkgoschool.common.AppConstants;
import dalneria.gingkgoschool.model.impl.ISchoolShopMain;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class SchoolShopMainModel implements ISchoolShopMain {
    @Override
    public void getSchoolShopMain(String url, Map<String, String> prams, final dalneria.gingkgoschool.network_utils.HttpBack<List<SchoolsShopMainBean>> httpBack) {
        HttpUtil.post(url, prams, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception error) {
                httpBack.onFailure(error);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {

                    // A false status skips straight to forwarding the message.
                    if (response.isStatus()) {
                        List<SchoolsShopMainBean> re = null;
                        // A null or empty result is reported as onResponse(null); the return means
                        // no onMessage follows.
                        if (TextUtils.isEmpty(response.getResult())) {
                            httpBack.onResponse(null);
                            return;
                        } else {
                            // The TypeToken keeps the List element type, so Gson produces
                            // SchoolsShopMainBean items.
                            re = AppConstants.getInctance().mGson.fromJson(response.getResult(), new TypeToken<List<SchoolsShopMainBean>>() {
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
