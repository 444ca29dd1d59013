/*
 * Sends a recover request with HttpUtil.post and reports the outcome as a Boolean; no result body
 * is parsed, only the status flag.
 */
package dalneria.gingkgoschool.model.entity;

import java.util.Map;

import dalneria.gingkgoschool.model.impl.IRecover;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class RecoverModel implements IRecover {
    @Override
    public void recover(String url, Map<String, String> prams, final dalneria.gingkgoschool.network_utils.HttpBack<Boolean> httpBack) {
        HttpUtil.post(url, prams, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception error) {
                httpBack.onFailure(error);
            }

            @Override
            public void onResponse(ResponsData response) {
                // The status is passed as it is, so false reaches the caller as a normal response;
                // the server message follows after onResponse.
                httpBack.onResponse(response.isStatus());
                httpBack.onMessage(response.getMessage());
            }
        });
    }
}
