/*
 * Sends an empty parameter map through verifyPost and parses a successful result as one
 * MaintainEvaluateResultBean. The message is delivered before the parse, then the parsed object. A
 * parse error reaches onFailure after the message has already been sent.
 */
package dalneria.gingkgoschool.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import dalneria.gingkgoschool.bean.MaintainEvaluateResultBean;
import dalneria.gingkgoschool.model.impl.IMaintainEvaluate;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class MaintainEvaluateModel implements IMaintainEvaluate {
    Gson mGson;

    public MaintainEvaluateModel() {
        mGson = new Gson();
    }

    @Override
    public void getMaintainEvaluate(String url, final HttpBack<MaintainEvaluateResultBean> callback) {
        // No parameters are sent; a new empty map is passed on each call.
        HttpUtil.verifyPost(url, new HashMap<String, String>(), new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {

                    // Runs first, so callers receive onMessage before onResponse, and also before
                    // onFailure if parsing throws.
                    callback.onMessage(response.getMessage());
                    if (response.isStatus()) {
                        MaintainEvaluateResultBean map = mGson.fromJson(response.getResult(), new TypeToken<MaintainEvaluateResultBean>() {
                        }.getType());
                        callback.onResponse(map);
                    }


                } catch (Exception e) {
                    callback.onFailure(e);
                }
            }
        });
    }
}
