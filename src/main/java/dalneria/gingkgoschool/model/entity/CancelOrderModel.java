/*
 * Order cancellation calls for ICancelOrder: getCancelReason loads the list of reasons with a GET,
 * and getCancelReasult posts the caller's cancel parameters through HttpUtil.verifyPost and
 * reports whether the server accepted them. Both send network errors to onFailure and the server
 * message to onMessage.
 */
package dalneria.gingkgoschool.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.CancelReasonBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.impl.ICancelOrder;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class CancelOrderModel implements ICancelOrder {
    private Gson mGson = new Gson();

    @Override
    public void getCancelReason(String url, final HttpBack<List<CancelReasonBean>> httpBack) {
        HttpUtil.doGet(UrlConstants.GETREASON_URL, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    if (response.isStatus()) {
                        // The result object maps "reasonList" to an array of reasons. A missing
                        // key gives onResponse null, and a parse error goes to onFailure with
                        // onMessage skipped.
                        Map<String, List<CancelReasonBean>> re = mGson.fromJson(response.getResult(), new TypeToken<Map<String, List<CancelReasonBean>>>() {
                        }.getType());
                        httpBack.onResponse(re.get("reasonList"));
                    }
                    httpBack.onMessage(response.getMessage());
                } catch (Exception e) {
                    httpBack.onFailure(e);
                }
            }
        });
    }

    @Override
    public void getCancelReasult(String url, Map<String,String> map, final HttpBack<Boolean> httpBack) {
        HttpUtil.verifyPost(url, map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                // The status is the result: false means the cancel was refused, and onMessage
                // follows with the server's text.
                httpBack.onResponse(response.isStatus());
                httpBack.onMessage(response.getMessage());
            }
        });
    }

}
