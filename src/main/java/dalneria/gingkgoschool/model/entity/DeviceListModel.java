/*
 * Fetches the device list by GET and delivers the array under the result's "deviceList" key to an
 * HttpBack.
 */
package dalneria.gingkgoschool.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.DeviceList;
import dalneria.gingkgoschool.model.impl.IDevicelist;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class DeviceListModel implements IDevicelist {
    Gson mGson = new Gson();

    @Override
    public void getDevicelist(String url, final HttpBack<List<DeviceList>> httpBack) {
        HttpUtil.doGet(url, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    if (response.isStatus()) {
                        // A missing "deviceList" key gives onResponse null, and a parse error goes
                        // to onFailure.
                        Map<String, List<DeviceList>> re = mGson.fromJson(response.getResult(), new TypeToken<Map<String, List<DeviceList>>>() {
                        }.getType());
                        httpBack.onResponse(re.get("deviceList"));
                    }
                } catch (Exception e) {
                    httpBack.onFailure(e);
                }
                // This call is outside the try, so the server message follows even after a parse
                // failure, and one response can trigger both onFailure and onMessage.
                httpBack.onMessage(response.getMessage());
            }
        });
    }
}
