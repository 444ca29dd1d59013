/*
 * Asks the server for the cart item count by posting an empty map through verifyPost, and passes
 * the result string back without parsing it.
 */
package dalneria.gingkgoschool.model.entity;

import java.util.HashMap;

import dalneria.gingkgoschool.model.impl.IShopCarNum;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

/**
 * 购物车数量
 */
public class ShopCarNum implements IShopCarNum{
    @Override
    public void getShopCarNum(String url, final HttpBack<String> httpBack) {
        HttpUtil.verifyPost(url, new HashMap<String, String>(), new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }
            @Override
            public void onResponse(ResponsData response) {
                // onResponse fires only on a true status. onMessage follows either way, and no try
                // block wraps these calls.
                if(response.isStatus()){
                    httpBack.onResponse(response.getResult());
                }
                httpBack.onMessage(response.getMessage());
            }
        });
    }
}
