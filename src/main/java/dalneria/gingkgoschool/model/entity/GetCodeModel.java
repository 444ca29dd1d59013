/*
 * Two request wrappers that report server outcomes without parsing JSON. getCode posts parameters
 * and reports only the status flag, while getVerifyCode issues a GET and returns the raw result
 * string. In both, onResponse is called before onMessage.
 */
package dalneria.gingkgoschool.model.entity;

import java.util.Map;

import dalneria.gingkgoschool.model.impl.IGetCode;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class GetCodeModel implements IGetCode {
    @Override
    public void getCode(String url, Map<String,String> map, final HttpBack<Boolean> httpBack) {
        HttpUtil.post(url, map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                // Success reaches the caller as a Boolean, so a false status still arrives through
                // onResponse rather than onFailure.
                httpBack.onResponse(response.isStatus());
                httpBack.onMessage(response.getMessage());
            }
        });
    }

    @Override
    public void getVerifyCode(String url,final HttpBack<String> httpBack) {
        HttpUtil.doGet(url, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                // Passed on without checking status, so a false status still delivers whatever
                // result string the response holds.
                httpBack.onResponse(response.getResult());
                httpBack.onMessage(response.getMessage());
            }
        });
    }

}
