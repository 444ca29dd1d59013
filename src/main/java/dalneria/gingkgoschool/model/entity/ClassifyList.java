/*
 * Fetches the category list by GET and hands the parsed ClassiftyBean array, then the server
 * message, to an HttpBack.
 */
package dalneria.gingkgoschool.model.entity;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import dalneria.gingkgoschool.bean.ClassiftyBean;
import dalneria.gingkgoschool.model.impl.IClassifyList;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class ClassifyList implements IClassifyList {
    Gson mGson = new Gson();
    private String TAG = "ClassifyList";
    @Override
    public void getClassifyList(String url, final HttpBack<List<ClassiftyBean>> httpBack) {
        HttpUtil.doGet(url, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    if (response.isStatus()) {
                        // The result must be a top-level JSON array; for "[]", onResponse receives
                        // an empty list.
                        List<ClassiftyBean> map = mGson.fromJson(response.getResult(), new TypeToken<List<ClassiftyBean>>() {
                        }.getType());
                        httpBack.onResponse(map);
                    }
                    // Reached only when parsing succeeds. A bad payload is logged and reported
                    // through onFailure alone, and a false status yields just the message.
                    httpBack.onMessage(response.getMessage());
                }catch (Exception e){
                    Log.e(TAG, "onResponse: 解析错误" );
                    httpBack.onFailure(e);
                }
            }
        });
    }
}
