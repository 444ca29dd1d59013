/*
 * Fetches the details of one goods item. getSchoolGoodsDetials posts the parameters through
 * HttpUtil.verifyPost and maps the ResponsData onto HttpBack calls. It keeps no Gson of its own
 * and instead parses with the mGson held by the AppConstants singleton.
 */
package dalneria.gingkgoschool.model.entity;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

import dalneria.gingkgoschool.bean.SchoolGoodsDetialsBean;
import dalneria.gingkgoschool.common.AppConstants;
import dalneria.gingkgoschool.model.impl.ISchoolGoodsDetials;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class SchoolGoodsDetialsModel implements ISchoolGoodsDetials {

    @Override
    public void getSchoolGoodsDetials(String url, Map<String, String> prams, final dalneria.gingkgoschool.network_utils.HttpBack<SchoolGoodsDetialsBean> httpBack) {
        HttpUtil.verifyPost(url, prams, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception error) {
                httpBack.onFailure(error);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    // Only a true status leads to parsing; otherwise just the server message is
                    // forwarded.
                    if (response.isStatus()) {
                        Log.e("GifHeaderParser", "onResponse: " + response.getResult());
                        SchoolGoodsDetialsBean re = null;
                        // A null or empty result is reported as onResponse(null), and returning
                        // here means onMessage is not called for that response.
                        if (TextUtils.isEmpty(response.getResult())) {
                            httpBack.onResponse(null);
                            return;
                        } else {
                            re = AppConstants.getInctance().mGson.fromJson(response.getResult(), new TypeToken<SchoolGoodsDetialsBean>() {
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
