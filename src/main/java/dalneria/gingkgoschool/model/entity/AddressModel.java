/*
 * Address calls for IAddress: getUserAddress fetches the user's saved address and saveAddress
 * submits address fields. Both go through HttpUtil.verifyPost and relay failures, results and the
 * server message to an HttpBack.
 */
package dalneria.gingkgoschool.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import dalneria.gingkgoschool.bean.UserAddressBean;
import dalneria.gingkgoschool.model.impl.IAddress;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class AddressModel implements IAddress {
    Gson mGson=new Gson();
    @Override
    public void getUserAddress(String url,final HttpBack<UserAddressBean> httpBack) {

        // The request body is an empty map.
        Map<String,String> map=new HashMap<>();
        HttpUtil.verifyPost(url, map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                if(response.isStatus()){
                    // The result is a JSON object whose "address" entry is the bean; a missing
                    // entry yields null.
                    Map<String,UserAddressBean> re=mGson.fromJson(response.getResult(),new TypeToken<Map<String,UserAddressBean>>(){}.getType());
                    httpBack.onResponse(re.get("address"));
                }
                // onMessage follows every response, including when status is false and onResponse
                // was skipped.
                httpBack.onMessage(response.getMessage());
            }
        });
    }


    @Override
    public void saveAddress(String url,Map<String,String> map, final HttpBack<Boolean> httpBack) {
        HttpUtil.verifyPost(url,map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                // The status itself is the result, so a rejected save reaches onResponse as false
                // before its message arrives.
                httpBack.onResponse(response.isStatus());
                httpBack.onMessage(response.getMessage());
            }
        });
    }

}
