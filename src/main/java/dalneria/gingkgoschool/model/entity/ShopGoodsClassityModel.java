/*
 * Loads the goods categories by posting the caller's map through HttpUtil.post and parsing the
 * result as a JSON list of SchoolShopGoodsClassityBean.
 */
package dalneria.gingkgoschool.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.SchoolShopGoodsClassityBean;
import dalneria.gingkgoschool.model.impl.IShopGoodsClassity;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

/**
 * 商品分类列表
 */

public class ShopGoodsClassityModel implements IShopGoodsClassity {
    Gson mGson=new Gson();
    @Override
    public void getGoodsClassityData(String url, Map<String, String> map, final HttpBack<List<SchoolShopGoodsClassityBean>> httpBack) {
        HttpUtil.post(url, map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }
            @Override
            public void onResponse(ResponsData response) {
                // There is no empty-result check here, and onMessage sits outside the try. It
                // therefore runs after onResponse, after onFailure from a parse error, and on a
                // false status.
                try {
                    if(response.isStatus()){
                        // A result that is not a JSON array makes fromJson throw, and the catch
                        // turns that into onFailure.
                        List<SchoolShopGoodsClassityBean> re=mGson.fromJson(response.getResult(),new TypeToken<List<SchoolShopGoodsClassityBean>>(){
                        }.getType());
                        httpBack.onResponse(re);
                    }
                }catch (Exception e){
                    httpBack.onFailure(e);
                }
                httpBack.onMessage(response.getMessage());
            }
        });
    }
}
