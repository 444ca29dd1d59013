/*
 * Fetches one MainDataBean by GET and passes it, followed by the server message, to an HttpBack.
 */
package dalneria.gingkgoschool.model.entity;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dalneria.gingkgoschool.bean.MainDataBean;
import dalneria.gingkgoschool.model.impl.IConsult;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class ConsultModel implements IConsult {
    Gson mGson = new Gson();
    private String TAG = "ConsultModel";

    @Override
    public void getConsult(String url, final HttpBack<MainDataBean> httpBack) {
        HttpUtil.doGet(url, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    if (response.isStatus()) {
                        // The whole result object is the bean, with no wrapping key, unlike the
                        // keyed lookups in the other models.
                        MainDataBean map = mGson.fromJson(response.getResult(), new TypeToken<MainDataBean>() {
                        }.getType());
                        httpBack.onResponse(map);
                    }
                    // Skipped when parsing throws: the error is logged and only onFailure runs. A
                    // false status gets only the message.
                    httpBack.onMessage(response.getMessage());
                }catch (Exception e){
                    Log.e(TAG, "onResponse: 解析错误" );
                    httpBack.onFailure(e);
                }
            }
        });
    }
}
