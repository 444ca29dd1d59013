/*
 * Two GET wrappers that each read one named list out of a JSON object result: getSchool returns
 * "schoolList" as SchoolBean items and getTime returns "grade" as strings. Both parse only when
 * status is true and then pass the server message. Transport errors reach onFailure.
 */
package dalneria.gingkgoschool.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.SchoolBean;
import dalneria.gingkgoschool.model.impl.IGetSchool;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class GetSchoolModel implements IGetSchool {
    private Gson mGson;
    public GetSchoolModel(){
        mGson = new Gson();
    }

    @Override
    public void getSchool(String url, final HttpBack<List<SchoolBean>> httpBack) {
        HttpUtil.doGet(url, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                if (response.isStatus()) {
                    // The whole result object is parsed as a map of lists, so every top-level
                    // value must be an array of SchoolBean-shaped objects, not only "schoolList".
                    Map<String, List<SchoolBean>> map = mGson.fromJson(response.getResult(), new TypeToken<Map<String, List<SchoolBean>>>() {}.getType());
                    httpBack.onResponse(map.get("schoolList"));
                }
                // Called for true and false status alike, after onResponse when the parse ran.
                httpBack.onMessage(response.getMessage());
            }
        });
    }

    @Override
    public void getTime(String url, final HttpBack<List<String>> httpBack) {
        HttpUtil.doGet(url, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                if (response.isStatus()) {
                    // Same pattern as getSchool with plain strings: the list under "grade" is
                    // returned, or null if the key is absent.
                    Map<String, List<String>> map = mGson.fromJson(response.getResult(), new TypeToken<Map<String, List<String>>>() {}.getType());
                    httpBack.onResponse(map.get("grade"));
                }
                httpBack.onMessage(response.getMessage());
            }
        });
    }
}
