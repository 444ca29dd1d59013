/*
 * Fetches two catalogue lists by GET from the URL the caller passes, one of ClassiftyBean and one
 * of GoodsBrandBean. Here the result string itself is a JSON array, parsed straight into the list
 * with no wrapping key. Each method sends the list through onResponse when status is true, then
 * the message. A parse error skips the message and goes to onFailure.
 */
package dalneria.gingkgoschool.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import dalneria.gingkgoschool.bean.ClassiftyBean;
import dalneria.gingkgoschool.bean.GoodsBrandBean;
import dalneria.gingkgoschool.model.impl.IGoodsClassifty;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class GoodsClassifty implements IGoodsClassifty {
    /**
     * Shared by both methods; one Gson instance can be reused across parses.
     */
    Gson mGson;

    public GoodsClassifty() {
        mGson = new Gson();
    }

    @Override
    public void getGoodsClassifty(String typeUrl, final HttpBack<List<ClassiftyBean>> mHttpBack) {
        HttpUtil.doGet(typeUrl, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                mHttpBack.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    if (response.isStatus()){
                        // The TypeToken keeps the ClassiftyBean element type through erasure, so
                        // each array entry becomes a ClassiftyBean.
                        List<ClassiftyBean> map = mGson.fromJson(response.getResult(), new TypeToken<List<ClassiftyBean>>() {}.getType());
                        mHttpBack.onResponse(map);
                    }
                    mHttpBack.onMessage(response.getMessage());
                }catch (Exception e){
                    mHttpBack.onFailure(e);
                }
            }
        });
    }

    @Override
    public void getGoodsBrand(String typeUrl,final HttpBack<List<GoodsBrandBean>> mHttpBack) {
        HttpUtil.doGet(typeUrl, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                mHttpBack.onFailure(e);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    if (response.isStatus()){
                        // Same flow as getGoodsClassifty with GoodsBrandBean as the element type;
                        // a false status sends only the message.
                        List<GoodsBrandBean> map = mGson.fromJson(response.getResult(), new TypeToken<List<GoodsBrandBean>>() {}.getType());
                        mHttpBack.onResponse(map);
                    }
                    mHttpBack.onMessage(response.getMessage());
                }catch (Exception e){

                    mHttpBack.onFailure(e);
                }
            }
        });
    }
}
