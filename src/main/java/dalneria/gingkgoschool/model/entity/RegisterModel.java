/*
 * Registers a user. register posts the caller's form with HttpUtil.post, and on a successful
 * status it reads the result as a JSON object whose "user_info" member holds the UserBean handed
 * to the HttpBack.
 */
package dalneria.gingkgoschool.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import dalneria.gingkgoschool.bean.UserBean;
import dalneria.gingkgoschool.model.impl.IRegister;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class RegisterModel implements IRegister {
    Gson mGson = new Gson();

    @Override
    public void register(String url, Map<String, String> prams, final HttpBack<UserBean> httpBack) {

        HttpUtil.post(url, prams, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception error) {
                httpBack.onFailure(error);
            }

            @Override
            public void onResponse(ResponsData response) {
                if (response.isStatus()) {
                    // The result is parsed as a map of name to UserBean, and only the "user_info"
                    // entry is delivered; if that key is absent, map.get returns null and the
                    // caller receives onResponse(null).
                    Map<String,UserBean> re = mGson.fromJson(response.getResult(),new TypeToken<Map<String,UserBean>>(){}.getType());
                    httpBack.onResponse(re.get("user_info"));
                }
                httpBack.onMessage(response.getMessage());
            }


        });
    }

}
