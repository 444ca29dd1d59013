/*
 * Posts the given parameters and, when status is true, reads the result as a JSON object keyed by
 * name and returns its "user_info" entry as a UserBean. The server message follows in every
 * response case.
 */
package dalneria.gingkgoschool.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import dalneria.gingkgoschool.bean.UserBean;
import dalneria.gingkgoschool.model.impl.IFindPwd;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class FindPwdModel implements IFindPwd {

    Gson mGson;

    public FindPwdModel() {
        mGson = new Gson();
    }

    @Override
    public void findPwd(String url, Map<String, String> map, final HttpBack<UserBean> httpBack) {
        HttpUtil.post(url, map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                if (response.isStatus()) {
                    // Parsed as Map<String, UserBean>, so each top-level value must have the
                    // UserBean shape; only the "user_info" entry is passed on, and the caller gets
                    // null if that key is absent.
                    Map<String, UserBean> re = mGson.fromJson(response.getResult(), new TypeToken<Map<String, UserBean>>() {
                    }.getType());
                    httpBack.onResponse(re.get("user_info"));
                }
                // Runs for both true and false status, after onResponse when the status was true.
                httpBack.onMessage(response.getMessage());

            }
        });
    }
}
