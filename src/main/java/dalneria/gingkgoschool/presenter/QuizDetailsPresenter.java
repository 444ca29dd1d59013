/*
 * Shows one question with its neighbours, moves to another question by id, and posts answers.
 * Requests reuse the caller's parameter map, which this class changes by adding qid, content and
 * page, so later loads send whatever was last put there. A detail load accepts only a three-item
 * response; dealData trims missing neighbours and records which index is the current question, and
 * result() passes the list and that index to the view. After an answer is posted, a successful one
 * triggers a reload, and the server's text is shown as a toast from handlerExpand.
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
import dalneria.gingkgoschool.ui.activity.view_impl.IQuizDetailsView;
import dalneria.gingkgoschool.utils.AppUtils;

public class QuizDetailsPresenter extends BasePresent {

    IQuizDetailsView mView;
    IQuizList mModel;
    Map<String, String> mPrames;
    private final int ANSWER_QUESTION=12;
    List<QuizListBean> mData;
    int curPos;
    public QuizDetailsPresenter(IQuizDetailsView quizDetailsView, Map<String,String> map) {
        super(quizDetailsView);
        mModel = new QuizListModel();
        this.mView = quizDetailsView;
        this.mPrames = map;
        quizDetailsView.showLoadDialog("正在加载..");
        getQuizList();
    }

    /**
     * Replaces qid in the shared map and reloads; the new set of neighbouring questions reaches
     * the view through result().
     */
    public void setQid(String qid) {
        mView.showLoadDialog("正在加载..");
        this.mPrames.put("qid", qid);
        getQuizList();
    }

    public void getQuizList() {
        mModel.getQuizList(UrlConstants.QUESTIONDETAIL_URL, mPrames, new HttpBack<List<QuizListBean>>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<QuizListBean> response) {
                // A null response, or one of any other size, sends no message, so the view gets no
                // list for that load.
                if (response != null)
                    if (response.size() == 3)
                        dealData(response);

            }

            @Override
            public void onMessage(String massage) {
                mMessage = massage;
                handler.sendEmptyMessage(MESSAGE);

            }
        });
    }

    private void dealData(List<QuizListBean> response) {

        // response holds previous, current and next question; a question_id of "0" marks a missing neighbour
        QuizListBean lastBean = response.get(0);
        // Both ends are read before any removal, because removing the first item shifts the next
        // question down to index 1.
        QuizListBean nextBean = response.get(2);
        curPos = 1;
        // Example: ids [0, 7, 9] lose the first item and give curPos 0. [5, 7, 0] lose the last
        // item and give 1. [0, 7, 0] shrink to [7] with curPos 0.
        if (lastBean.getQuestion_id().equals("0"))
        {
            response.remove(lastBean);
            curPos = 0;
        }
        if (nextBean.getQuestion_id().equals("0")) {
            response.remove(nextBean);
            curPos = response.size()-1;
        }
        mData = response;
        handler.sendEmptyMessage(RESULT_OK);
    }


    @Override
    void result(Message msg) {
        mView.getQuizList(mData, curPos);
    }

    @Override
    void message(Message msg) {

    }

    @Override
    public void handlerExpand(Message msg) {
        super.handlerExpand(msg);
        switch (msg.what) {
            case ANSWER_QUESTION:
                Log.e("BasePresent", "message: " + msg);
                // The toast text comes from msg.obj, which the answer callback fills with the
                // server message.
                AppUtils.showToast((String) msg.obj);
                break;
        }
    }
    public void answerQuestion(String content, String qid) {
        // content, qid and page stay in the shared map after this call, so the reload below and
        // later detail loads send them too.
        mPrames.put("content", content);
        mPrames.put("qid", qid);
        mPrames.put("page","1");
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
                    // Only a successful answer triggers a reload, and that reload is keyed on the
                    // answered qid, which is now in the shared map.
                    getQuizList();
                }
                // The text travels with the message: the reload may overwrite mMessage first.
                handler.obtainMessage(ANSWER_QUESTION, mMessage).sendToTarget();
                handler.sendEmptyMessage(MESSAGE);
            }
        });
    }
}
