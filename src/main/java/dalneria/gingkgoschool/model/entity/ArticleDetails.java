/*
 * Loads one article by id with HttpUtil.post and hands the bean under the result's "article" key
 * to the HttpBack.
 */
package dalneria.gingkgoschool.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import dalneria.gingkgoschool.bean.ArticleDetailsBean;
import dalneria.gingkgoschool.model.impl.IArticleDetails;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class ArticleDetails implements IArticleDetails {
    Gson mGson=new Gson();
    @Override
    public void getArticleDetails(String url,String id, final HttpBack<ArticleDetailsBean> httpBack) {
        Map<String,String> map=new HashMap<>();
        // The article id is the only parameter sent.
        map.put("id",id);
        HttpUtil.post(url,map,new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                // A parse error goes to onFailure and onMessage still follows, so one response can
                // produce both callbacks. A false status produces only onMessage.
                try {
                    if(response.isStatus()){
                        // The result object must map "article" to the bean; without that key,
                        // onResponse receives null.
                        Map<String,ArticleDetailsBean> re=mGson.fromJson(response.getResult(),new TypeToken<Map<String,ArticleDetailsBean>>(){}.getType());
                        httpBack.onResponse(re.get("article"));
                    }
                }catch (Exception e){
                    httpBack.onFailure(e);
                }
                httpBack.onMessage(response.getMessage());
            }
        });
    }

}
