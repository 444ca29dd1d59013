/*
 * Posts the given parameters and turns a successful result into a list of EvaluateBean for the
 * caller. Transport errors and parse errors both reach onFailure, and the server message is
 * delivered afterwards in every response case.
 */
package dalneria.gingkgoschool.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.EvaluateBean;
import dalneria.gingkgoschool.model.impl.IEvaluate;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class EvaluateModel implements IEvaluate {

    Gson mGson;

    public EvaluateModel() {
        mGson = new Gson();
    }

    @Override
    public void getEvaluateList(String url, Map<String, String> mParem,final HttpBack<List<EvaluateBean>> httpBack) {
        HttpUtil.post(url, mParem, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    if (response.isStatus()){
                        // Parsed only when status is true; otherwise the caller receives no
                        // onResponse, just the message.
                        List<EvaluateBean> re = mGson.fromJson(response.getResult(), new TypeToken<List<EvaluateBean>>() {
                        }.getType());
                        httpBack.onResponse(re);
                    }
                }catch (Exception e){
                    httpBack.onFailure(e);
                }
                // Sits outside the try, so the message comes after a successful parse and also
                // after a parse error already reported through onFailure.
                httpBack.onMessage(response.getMessage());

            }
        });
    }
}
