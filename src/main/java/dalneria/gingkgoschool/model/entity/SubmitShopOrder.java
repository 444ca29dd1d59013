/*
 * Submits an order by posting the caller's map through verifyPost and passing the server's result
 * string back unparsed.
 */
package dalneria.gingkgoschool.model.entity;

import java.util.Map;

import dalneria.gingkgoschool.model.impl.ISubmitShopOrder;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

/**
 * 提交商城订单
 */
public class SubmitShopOrder implements ISubmitShopOrder {
    @Override
    public void submitShopOrder(String url, Map<String, String> map, final HttpBack<String> httpBack) {
        HttpUtil.verifyPost(url, map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }
            @Override
            public void onResponse(ResponsData response) {
                // onResponse fires only on a true status, with the raw result. onMessage runs
                // after it either way, and no try block wraps these calls.
                if(response.isStatus()){
                    httpBack.onResponse(response.getResult());
                }
                httpBack.onMessage(response.getMessage());
            }
        });
    }
}
