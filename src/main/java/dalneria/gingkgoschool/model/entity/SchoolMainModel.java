/*
 * Loads a list of SchoolMainBean. getSchoolMainData posts the parameters with HttpUtil.post, and
 * on a successful status it parses the result as a JSON array for the HttpBack.
 */
package dalneria.gingkgoschool.model.entity;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.SchoolMainBean;
import dalneria.gingkgoschool.model.impl.ISchoolMain;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class SchoolMainModel implements ISchoolMain {
    Gson mGson = new Gson();
    @Override
    public void getSchoolMainData(String url, Map<String, String> prams, final dalneria.gingkgoschool.network_utils.HttpBack<List<SchoolMainBean>> httpBack) {
        HttpUtil.post(url, prams, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception error) {
                httpBack.onFailure(error);

            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    if (response.isStatus()) {
                        // There is no empty check here: the result goes straight to Gson, and the
                        // TypeToken preserves the List element type.
                        List<SchoolMainBean> re = mGson.fromJson(response.getResult(), new TypeToken<List<SchoolMainBean>>() {
                        }.getType());
                        httpBack.onResponse(re);
                    }
                } catch (Exception e) {
                    Log.e("Exception", "onResponse:解析错误");
                    httpBack.onFailure(e);
                }
                // Runs for every response, whether the status was true or false and whether
                // parsing threw.
                httpBack.onMessage(response.getMessage());
            }
        });
    }
}
