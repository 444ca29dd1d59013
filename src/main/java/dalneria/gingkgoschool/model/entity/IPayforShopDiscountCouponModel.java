/*
 * Sends the caller's parameters through verifyPost and parses a successful result as a single
 * PayforShopResponsBean object. The bean reaches onResponse, then the message is passed for either
 * status. A parse error lands in onFailure and the message is not sent.
 */
package dalneria.gingkgoschool.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import dalneria.gingkgoschool.bean.PayforShopResponsBean;
import dalneria.gingkgoschool.model.impl.IPayforShopDiscountCoupon;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class IPayforShopDiscountCouponModel implements IPayforShopDiscountCoupon {

    private Gson mGson;
    public IPayforShopDiscountCouponModel(){
        mGson = new Gson();
    }

    @Override
    public void getDiscountCouponList(String url, Map<String,String> map,
                                        final HttpBack<PayforShopResponsBean> httpBack) {
        HttpUtil.verifyPost(url, map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    if (response.isStatus()){
                        // The class is not generic, so this TypeToken resolves to
                        // PayforShopResponsBean itself, just as passing the class object would.
                        PayforShopResponsBean re = mGson.fromJson(response.getResult(), new TypeToken<PayforShopResponsBean>() {}.getType());
                        httpBack.onResponse(re);
                    }
                    // Skipped when fromJson throws, since control jumps to the catch.
                    httpBack.onMessage(response.getMessage());
                } catch (Exception e){
                    httpBack.onFailure(e);
                }
            }
        });
    }
}
