/*
 * Loads a quiz list. getQuizList posts the caller's parameters with HttpUtil.verifyPost, and when
 * the server reports success it parses the result as a JSON array of QuizListBean before passing
 * it to the HttpBack.
 */
package dalneria.gingkgoschool.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.QuizListBean;
import dalneria.gingkgoschool.model.impl.IQuizList;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;

public class QuizListModel implements IQuizList {
    Gson mGson = new Gson();

    @Override
    public void getQuizList(String url, Map<String, String> prams, final dalneria.gingkgoschool.network_utils.HttpBack<List<QuizListBean>> httpBack) {
        HttpUtil.verifyPost(url, prams, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception error) {
                httpBack.onFailure(error);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    if(response.isStatus()) {
                        // The anonymous TypeToken subclass keeps the element type, so Gson builds
                        // QuizListBean objects instead of generic maps.
                        List<QuizListBean> re = mGson.fromJson(response.getResult(),new TypeToken<List<QuizListBean>>(){}.getType());
                        httpBack.onResponse(re);
                    }
                } catch (Exception e) {
                    httpBack.onFailure(e);
                }
                // This sits outside the try, so the server message is forwarded on every response,
                // including after a parse failure has already gone to onFailure.
                httpBack.onMessage(response.getMessage());
            }
        });
    }
}
