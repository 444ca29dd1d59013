/*
 * Fetches a list of discount coupons through verifyPost and hands it to the caller's HttpBack. In
 * the HttpCallback, a true status makes the shared Gson parse the result string into DiscountBean
 * items. The server message is then passed on, and a parse error goes to onFailure instead.
 */
package dalneria.gingkgoschool.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.DiscountBean;
import dalneria.gingkgoschool.model.impl.IDiscountCoupon;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class DiscountCouponModel implements IDiscountCoupon {

    /**
     * One Gson instance serves every parse this model does.
     */
    private Gson mGson;
    public DiscountCouponModel(){
        mGson = new Gson();
    }

    @Override
    public void getDiscountCouponList(String url, Map<String,String> map,
                                        final HttpBack<List<DiscountBean>> httpBack) {
        HttpUtil.verifyPost(url, map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    if (response.isStatus()){
                        // The anonymous TypeToken subclass keeps the List<DiscountBean> element
                        // type through erasure, so Gson builds DiscountBean objects rather than
                        // generic maps.
                        List<DiscountBean> re = mGson.fromJson(response.getResult(), new TypeToken<List<DiscountBean>>() {}.getType());
                        httpBack.onResponse(re);
                    }
                    // Runs whatever the status, so on success the caller gets onResponse and then
                    // onMessage.
                    httpBack.onMessage(response.getMessage());
                }catch (Exception e){
                    httpBack.onFailure(e);
                }

            }
        });
    }
}
