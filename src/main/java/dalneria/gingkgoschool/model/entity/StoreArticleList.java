/*
 * Loads store articles by posting the caller's map through HttpUtil.post. The result object is
 * parsed as a map from key to Commodity list, and only the "articles" list is kept.
 */
package dalneria.gingkgoschool.model.entity;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.Commodity;
import dalneria.gingkgoschool.model.impl.IStoreArticleList;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

/**
 * 商城文章列表
 */
public class StoreArticleList implements IStoreArticleList {
    Gson mGson=new Gson();
    private String TAG="StoreArticleList";
    @Override
    public void getArticleList(String url, Map<String, String> map, final HttpBack<List<Commodity>> httpBack) {
        HttpUtil.post(url, map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }
            @Override
            public void onResponse(ResponsData response) {
                try {
                    // There is no empty-result check. On a true status onResponse and then
                    // onMessage run; a false status gives only onMessage.
                    if(response.isStatus()){
                        // Every top-level value of the result must parse as a Commodity array.
                        // Otherwise fromJson throws, and the catch logs it and calls onFailure
                        // without onMessage.
                        Map<String, List<Commodity>> re=mGson.fromJson(response.getResult(),new TypeToken<Map<String, List<Commodity>>>(){
                        }.getType());
                        // A missing "articles" key passes null to onResponse.
                        httpBack.onResponse(re.get("articles"));
                    }
                    httpBack.onMessage(response.getMessage());
                }catch (Exception e){
                    Log.e(TAG, "onResponse: 解析错误" );
                    httpBack.onFailure(e);
                }
            }
        });
    }
}
