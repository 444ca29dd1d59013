/*
 * Loads a paged list of shop questions and posts new questions or answers, reloading the list
 * after each accepted post. The caller's map serves as the shared request parameters: the
 * constructor adds page 1 and a page size of 8, and setPage, submitQuestion and answerQuestion
 * each write into it. Every request therefore carries the latest value of each key. Loaded items
 * land in mData and reach the view through result(). After a post, the server's text is shown as a
 * toast from handlerExpand, where submit and answer share one branch.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.util.Log;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.QuizListBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.QuizListModel;
import dalneria.gingkgoschool.model.impl.IQuizList;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;
import dalneria.gingkgoschool.ui.activity.view_impl.IQuizView;
import dalneria.gingkgoschool.utils.AppUtils;

public class QuizPresenter extends BasePresent {
    private final int SUBMIT_QUESTION = 11;
    private final int ANSWER_QUESTION = 12;
    IQuizList mModel;
    IQuizView mView;
    Map<String, String> mPrames;
    List<QuizListBean> mData;

    public QuizPresenter(IQuizView iQuizView, Map<String, String> map) {
        super(iQuizView);
        mModel = new QuizListModel();
        this.mView = iQuizView;
        mPrames = map;
        mPrames.put("page", "1");
        // The page size of 8 goes with every load and every post, because no code here changes or
        // removes the key.
        mPrames.put("page_count", "8");
        iQuizView.showLoadDialog("正在加载..");
        getQuizList();
    }

    /**
     * Only the page key changes; the reload replaces mData with that page's items.
     */
    public void setPage(int page) {
        mView.showLoadDialog("正在加载..");
        mPrames.put("page", "" + page);
        getQuizList();
    }

    @Override
    public void afterResponse() {
        mView.cancel();
    }

    public void getQuizList() {
        mModel.getQuizList(UrlConstants.SHOPQUESTIONINFOLIST_URL, mPrames, new HttpBack<List<QuizListBean>>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<QuizListBean> response) {
                // A null response leaves mData and the view untouched and sends no message.
                if (response != null) {
                    mData = response;
                    handler.sendEmptyMessage(RESULT_OK);
                }
            }

            @Override
            public void onMessage(String massage) {
                mMessage = massage;
                handler.sendEmptyMessage(MESSAGE);

            }
        });
    }

    @Override
    void result(Message msg) {
        mView.getQuizList(mData);
    }

    @Override
    void message(Message msg) {
        // Logs the Message object itself, not the server text held in mMessage.
        Log.e("BasePresent", "message: " + msg);
    }


    @Override
    public void handlerExpand(Message msg) {
        super.handlerExpand(msg);
        switch (msg.what) {
            case SUBMIT_QUESTION:
            case ANSWER_QUESTION:
                AppUtils.showToast((String) msg.obj);
                break;
        }
    }

    /**
     * 提交问题
     */
    public void submitQuestion(String content) {
        // Resetting to page 1 means the reload after a successful submit shows the first page.
        // content stays in the map and is sent with later loads.
        mPrames.put("page", "1");
        mPrames.put("content", content);
        mView.showLoadDialog("正在提交..");
        HttpUtil.verifyPost(UrlConstants.SUBMITQUESTION_URL, mPrames, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(ResponsData response) {
                mMessage = response.getMessage();
                if (response.isStatus()) {
                    // The reload uses the same shared map, so it also carries the content just
                    // posted.
                    getQuizList();
                }
                // The text travels with the message: the reload may overwrite mMessage first.
                handler.obtainMessage(SUBMIT_QUESTION, mMessage).sendToTarget();
                handler.sendEmptyMessage(MESSAGE);
            }
        });
    }

    public void answerQuestion(String content, String qid) {
        // Unlike submitQuestion, this does not reset page, so a successful answer reloads whatever
        // page was last requested. qid and content remain in the map afterwards.
        mPrames.put("content", content);
        mPrames.put("qid", qid);
        mView.showLoadDialog("正在提交..");
        HttpUtil.verifyPost(UrlConstants.ANSWERQUESTION_URL, mPrames, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(ResponsData response) {
                mMessage = response.getMessage();
                if (response.isStatus()) {
                    getQuizList();
                }
                // The text travels with the message: the reload may overwrite mMessage first.
                handler.obtainMessage(ANSWER_QUESTION, mMessage).sendToTarget();
                handler.sendEmptyMessage(MESSAGE);
            }
        });
    }
}
