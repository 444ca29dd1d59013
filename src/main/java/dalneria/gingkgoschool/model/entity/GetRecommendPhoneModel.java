/*
 * Issues a GET and returns the "recommendList" array from the result as PhoneBean items. The
 * result must be a JSON object whose top-level values are all lists of PhoneBean, because the
 * whole object is parsed as one map before the key is read. Parse errors go to onFailure. The
 * message follows any response that parses without error, whatever its status.
 */
package dalneria.gingkgoschool.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.PhoneBean;
import dalneria.gingkgoschool.model.impl.IGetRecommendPhone;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class GetRecommendPhoneModel implements IGetRecommendPhone {

    private Gson mGson;

    public GetRecommendPhoneModel() {
        mGson = new Gson();
    }

    @Override
    public void getRecommendPhoneList(String url, final HttpBack<List<PhoneBean>> httpBack) {
        HttpUtil.doGet(url, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    if (response.isStatus()) {
                        Map<String, List<PhoneBean>> map = mGson.fromJson(response.getResult(), new TypeToken<Map<String, List<PhoneBean>>>() {
                        }.getType());
                        // The caller receives null when the key is absent.
                        httpBack.onResponse(map.get("recommendList"));
                    }
                    httpBack.onMessage(response.getMessage());
                } catch (Exception e) {
                    httpBack.onFailure(e);
                }
            }
        });

    }
}
