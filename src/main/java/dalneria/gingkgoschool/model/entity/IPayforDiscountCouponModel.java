/*
 * Sends the given parameters through verifyPost and parses a successful result as one
 * PayforOrderResponsBean object. The bean goes to onResponse, then the server message is passed
 * for either status. A parse error goes to onFailure and skips the message.
 */
package dalneria.gingkgoschool.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import dalneria.gingkgoschool.bean.PayforOrderResponsBean;
import dalneria.gingkgoschool.model.impl.IPayforDiscountCoupon;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class IPayforDiscountCouponModel implements IPayforDiscountCoupon {
    /**
     * Shared Gson for the single parse this model performs.
     */
    private Gson mGson;
    public IPayforDiscountCouponModel(){
        mGson = new Gson();
    }

    @Override
    public void getDiscountCouponList(String url, Map<String,String> map,
                                        final HttpBack<PayforOrderResponsBean> httpBack) {
        HttpUtil.verifyPost(url, map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    if (response.isStatus()){
                        // The result must be a single JSON object, whose fields fill one
                        // PayforOrderResponsBean.
                        PayforOrderResponsBean re = mGson.fromJson(response.getResult(), new TypeToken<PayforOrderResponsBean>() {}.getType());
                        httpBack.onResponse(re);
                    }
                    // Comes after onResponse on success and is the only callback on a false
                    // status.
                    httpBack.onMessage(response.getMessage());
                }catch (Exception e){
                    httpBack.onFailure(e);
                }

            }
        });
    }
}
