/*
 * Runs a search request through HttpUtil.post and reduces the reply to a plain list of titles. The
 * result JSON is read as an object whose "list" key holds an array of string maps. The "title" of
 * each map is kept, in order.
 */
package dalneria.gingkgoschool.model.entity;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.model.impl.IShopSearch;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

/**
 * 分类搜索
 */
public class ShopSearch implements IShopSearch{
    /**
     * Shared parser, used only inside the search callback.
     */
    Gson mGson=new Gson();
    @Override
    public void search(String url, Map<String, String> map, final HttpBack<List<String>> httpBack) {
        HttpUtil.post(url, map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    if(response.isStatus()){
                        // An empty result ends with onResponse(null) and returns before onMessage.
                        if(TextUtils.isEmpty(response.getResult())){
                            httpBack.onResponse(null);
                            return;
                        }
                        Map<String, List<Map<String, String>>> map = mGson.fromJson(response.getResult(), new TypeToken<Map<String, List<Map<String, String>>>>() {
                        }.getType());
                        // If the "list" key is missing, mapList is null and the loop below throws.
                        // The catch then reports the error through onFailure.
                        List<Map<String,String>> mapList = map.get("list");
                        List<String> list=new ArrayList<>();
                        // For example, {"list":[{"title":"pen"},{"title":"ink"}]} gives
                        // ["pen","ink"]. A map without a title adds a null entry.
                        for (Map<String,String> m:mapList){
                            list.add(m.get("title"));
                        }
                        httpBack.onResponse(list);
                    }
                    httpBack.onMessage(response.getMessage());
                }catch (Exception e){
                    Log.e("Exception", "onResponse: 解析错误" );
                    httpBack.onFailure(e);
                }
            }
        });
    }
}
