/*
 * Fetches the repair records for one device. It posts a map holding the device id under "d"
 * through HttpUtil.post and parses the result as a single TroubleResultBean.
 */
package dalneria.gingkgoschool.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import dalneria.gingkgoschool.bean.TroubleResultBean;
import dalneria.gingkgoschool.model.impl.ITrouble;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

/**
 * 报修接口
 */

public class TroubleModel implements ITrouble {
    Gson mGson = new Gson();
    @Override
    public void getTroubleList(String url, String deviceId, final HttpBack<TroubleResultBean> httpBack) {
        // The map is built per call, so each request carries only the device id passed in.
        Map<String, String> map = new HashMap<>();
        map.put("d", deviceId);
        HttpUtil.post(url, map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    // There is no empty-result check. A true status passes the parsed value to
                    // onResponse and then calls onMessage, while a false status gives only
                    // onMessage. Any exception, including one from these callbacks, goes to
                    // onFailure.
                    if(response.isStatus()){
                        TroubleResultBean re = mGson.fromJson(response.getResult(), new TypeToken<TroubleResultBean>() {
                        }.getType());
                        httpBack.onResponse(re);
                    }
                    httpBack.onMessage(response.getMessage());
                }catch (Exception e){
                    httpBack.onFailure(e);
                }
            }
        });
    }
}
