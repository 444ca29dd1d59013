/*
 * Fetches banner lists for IBanner: getBannerList uses GET and getShopBannerList uses POST with a
 * link_type parameter. Both read the result as a JSON array of BannerBean. Each sends network
 * failures to onFailure, delivers the parsed list when status is true, and then passes on the
 * server message.
 */
package dalneria.gingkgoschool.model.entity;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.BannerBean;
import dalneria.gingkgoschool.model.impl.IBanner;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class BannerModel implements IBanner {
    Gson mGson = new Gson();
    private String TAG = "BannerModel";
    @Override
    public void getBannerList(String url, final HttpBack<List<BannerBean>> httpBack) {
        HttpUtil.doGet(url, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    if (response.isStatus()) {
                        // The result is an array at top level, not wrapped in an object; an empty
                        // array yields an empty list.
                        List<BannerBean> map = mGson.fromJson(response.getResult(), new TypeToken<List<BannerBean>>() {
                        }.getType());
                        httpBack.onResponse(map);
                    }
                    // This call sits inside the try, so after a parse error onMessage is skipped
                    // and only the log line and onFailure follow.
                    httpBack.onMessage(response.getMessage());
                }catch (Exception e){
                    Log.e(TAG, "onResponse: 解析错误" );
                    httpBack.onFailure(e);
                }
            }
        });
    }

    @Override
    public void getShopBannerList(String url, String type,final HttpBack<List<BannerBean>> httpBack) {
        Map<String, String> map=new HashMap<>();
        // type is sent as the link_type form parameter.
        map.put("link_type",type);
        HttpUtil.post(url,map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                httpBack.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    // A false status skips onResponse and reports only the message.
                    if (response.isStatus()) {
                        List<BannerBean> map = mGson.fromJson(response.getResult(), new TypeToken<List<BannerBean>>() {
                        }.getType());
                        httpBack.onResponse(map);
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
