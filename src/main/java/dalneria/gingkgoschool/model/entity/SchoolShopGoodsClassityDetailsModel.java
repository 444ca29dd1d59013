/*
 * Loads a list of SchoolShopGoodsBean. getSchoolShopGoodsClassityDetails posts the caller's
 * parameters with HttpUtil.post, and when the status is true it parses the result as a JSON array
 * for the HttpBack.
 */
package dalneria.gingkgoschool.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.SchoolShopGoodsBean;
import dalneria.gingkgoschool.model.impl.ISchoolShopGoodsClassityDetails;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class SchoolShopGoodsClassityDetailsModel implements ISchoolShopGoodsClassityDetails {
    private Gson mGson = new Gson();
    @Override
    public void getSchoolShopGoodsClassityDetails(String url, Map<String, String> prams, final dalneria.gingkgoschool.network_utils.HttpBack<List<SchoolShopGoodsBean>> httpBack) {
        HttpUtil.post(url, prams, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception error) {
                httpBack.onFailure(error);
            }

            @Override
            public void onResponse(ResponsData response) {
                try{
                    if(response.isStatus()){
                        // The result is parsed without checking for emptiness; the TypeToken
                        // subclass carries the element type so Gson builds SchoolShopGoodsBean
                        // items.
                        List<SchoolShopGoodsBean> re = mGson.fromJson(response.getResult(), new TypeToken<List<SchoolShopGoodsBean>>(){}.getType());
                        httpBack.onResponse(re);
                    }
                }catch(Exception e){
                    httpBack.onFailure(e);
                }
                // This is outside the try, so the message follows every response, including a
                // false status and a parse failure already sent to onFailure.
                httpBack.onMessage(response.getMessage());
            }
        });
    }
}
