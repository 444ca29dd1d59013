/*
 * Fetches a page of orders by posting the caller's map through verifyPost and parsing the result
 * as a JSON list of ShopOrderListBean.
 */
package dalneria.gingkgoschool.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.ShopOrderListBean;
import dalneria.gingkgoschool.model.impl.IShopOrderList;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

/**
 * 订单列表
 */
public class ShopOrderList implements IShopOrderList{
    Gson mGson=new Gson();
    @Override
    public void getShopOrderList(String url, Map<String, String> map, final HttpBack<List<ShopOrderListBean>> httpBack) {
        HttpUtil.verifyPost(url, map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                // A parse error skips onMessage, because the catch reports only through onFailure.
                try {
                    // There is no empty-result check. On a true status the parsed value goes
                    // straight to onResponse and onMessage runs after it; a false status gives
                    // only onMessage.
                    if (response.isStatus()) {
                        List<ShopOrderListBean> re=mGson.fromJson(response.getResult(),new TypeToken<List<ShopOrderListBean>>(){
                        }.getType());
                        httpBack.onResponse(re);
                    }
                    httpBack.onMessage(response.getMessage());
                } catch (Exception e) {
                    httpBack.onFailure(e);
                }
            }
        });
    }
}
