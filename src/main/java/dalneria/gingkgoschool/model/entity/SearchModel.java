/*
 * Runs a keyword search. search puts the key under "k" in a new map and posts it with
 * HttpUtil.post. On a successful status it delivers the "deviceList" array of PhoneBean from the
 * result object to the HttpBack.
 */
package dalneria.gingkgoschool.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.PhoneBean;
import dalneria.gingkgoschool.model.impl.ISearch;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class SearchModel implements ISearch {

    Gson mGson = new Gson();

    @Override
    public void search(String url, String key, final HttpBack<List<PhoneBean>> httpBack) {
        Map<String,String> map = new HashMap<>();
        map.put("k",key);

        HttpUtil.post(url, map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception error) {
                httpBack.onFailure(error);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    if (response.isStatus()) {
                        // The result is read as a map of name to PhoneBean list; if the
                        // "deviceList" key is missing, the caller receives onResponse(null).
                        Map<String,List<PhoneBean>> re = mGson.fromJson(response.getResult(),new TypeToken<Map<String,List<PhoneBean>>>(){}.getType());
                        httpBack.onResponse(re.get("deviceList"));
                    }
                } catch (Exception e) {
                    httpBack.onFailure(e);
                }
                // This is outside the try, so the message is forwarded on every response, even
                // after a parse failure has gone to onFailure.
                httpBack.onMessage(response.getMessage());
            }
        });

    }
}
