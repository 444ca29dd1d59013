/*
 * Runs two search requests through HttpUtil.post with caller-supplied parameters.
 * getShopSearchResult parses the whole result into a SchoolShopSearchResultBean, while
 * getSearchRankResult reads the result as a JSON object and delivers only its "products" array of
 * GoodsListBean. Both share the instance's Gson and the same response rules: a false status
 * forwards only the message, a null or empty result gives onResponse(null) with no message, and
 * any exception inside the handler is reported through onFailure.
 */
package dalneria.gingkgoschool.model.entity;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.GoodsListBean;
import dalneria.gingkgoschool.bean.SchoolShopSearchResultBean;
import dalneria.gingkgoschool.model.impl.ISchoolShopSearchResult;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class SchoolShopSearchResult implements ISchoolShopSearchResult {
    Gson mGson = new Gson();

    @Override
    public void getShopSearchResult(String url, Map<String, String> parms, final HttpBack<SchoolShopSearchResultBean> httpBack) {
        HttpUtil.post(url, parms, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception error) {
                httpBack.onFailure(error);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    if (response.isStatus()) {
                        SchoolShopSearchResultBean re = null;
                        // For an empty result the method calls onResponse(null), and the return
                        // skips the message below.
                        if (TextUtils.isEmpty(response.getResult())) {
                            httpBack.onResponse(null);
                            return;
                        } else {
                            re = mGson.fromJson(response.getResult(), new TypeToken<SchoolShopSearchResultBean>() {
                            }.getType());
                        }
                        httpBack.onResponse(re);
                    }
                    // Reached after onResponse on success, or on its own when the status is false.
                    httpBack.onMessage(response.getMessage());
                } catch (Exception e) {
                    Log.e("Exception", "onResponse: 解析错误");
                    httpBack.onFailure(e);
                }
            }
        });
    }

    @Override
    public void getSearchRankResult(String url, Map<String, String> parms, final HttpBack<List<GoodsListBean>> httpBack) {
        HttpUtil.post(url, parms, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception error) {
                httpBack.onFailure(error);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    if (response.isStatus()) {

                        if (TextUtils.isEmpty(response.getResult())) {
                            httpBack.onResponse(null);
                            return;
                        } else {
                            // Only the "products" entry of the parsed map is delivered; if that
                            // key is absent, map.get returns null and the caller receives
                            // onResponse(null).
                            Map<String, List<GoodsListBean>> map = mGson.fromJson(response.getResult(), new TypeToken<Map<String, List<GoodsListBean>>>() {
                            }.getType());
                            httpBack.onResponse(map.get("products"));
                        }

                    }
                    httpBack.onMessage(response.getMessage());
                } catch (Exception e) {
                    // Parse errors and exceptions from the caller's onResponse end here as
                    // onFailure, with no onMessage after them.
                    Log.e("Exception", "onResponse: 解析错误");
                    httpBack.onFailure(e);
                }
            }
        });
    }
}
