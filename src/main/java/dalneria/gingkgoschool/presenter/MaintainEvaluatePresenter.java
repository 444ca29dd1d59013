/*
 * Loads the evaluation options as soon as it is built, lets the view look them up by star value,
 * and posts the user's evaluation. The load keeps the response in mData and posts RESULT_OK.
 * result then copies its repair and delivery maps, which getRepair and getDelivery read using the
 * star number as a string key. commit posts the form through HttpUtil.verifyPost and answers with
 * the server message and, when the status is true, a custom COMMIT_OK code that handlerExpand
 * turns into commitSuccessful.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.util.Log;

import java.util.Map;

import dalneria.gingkgoschool.bean.MaintainEvaluateResultBean;
import dalneria.gingkgoschool.bean.MaintainEvaluateStarBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.model.entity.MaintainEvaluateModel;
import dalneria.gingkgoschool.model.impl.IMaintainEvaluate;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;
import dalneria.gingkgoschool.ui.activity.view_impl.IMaintainEvaluateView;

public class MaintainEvaluatePresenter extends BasePresent {

    IMaintainEvaluateView mView;
    IMaintainEvaluate mModel;

    /**
     * Custom code for a successful commit, matched only in handlerExpand.
     */
    private final int COMMIT_OK = 12323;

    /**
     * Maps a star value as a string, for example "5", to the options for that rating.
     */
    private Map<String,MaintainEvaluateStarBean> mRepair;

    private Map<String,MaintainEvaluateStarBean> mDataDeliveryelivery;

    MaintainEvaluateResultBean mData;

    @Override
    void result(Message msg) {
        // Both maps are copied from mData when RESULT_OK arrives. Until then getRepair and
        // getDelivery give null.
        mRepair = mData.getRepair();
        mDataDeliveryelivery = mData.getDelivery();
    }

    @Override
    void message(Message msg) {
        // The message is only logged, and nothing is shown to the user here.
        Log.e(TAG, "message: " + msg);
    }

    public MaintainEvaluatePresenter(IMaintainEvaluateView mView) {
        super(mView);
        this.mView = mView;
        mModel = new MaintainEvaluateModel();
        // The load starts in the constructor, so the view must already accept showLoadDialog when
        // the presenter is created.
        getMaintainEvaluate();
    }

    private void getMaintainEvaluate() {
        mView.showLoadDialog("正在加载..");
        mModel.getMaintainEvaluate(UrlConstants.COMMENTLIST_URL, new HttpBack<MaintainEvaluateResultBean>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(MaintainEvaluateResultBean response) {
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

    public MaintainEvaluateStarBean getRepair(int star) {
        // The star becomes its decimal string, so getRepair(4) looks up key "4". A missing key
        // also gives null.
        return mRepair == null ? null : mRepair.get(""+star);
    }

    public MaintainEvaluateStarBean getDelivery(int star) {
        return mDataDeliveryelivery == null ? null : mDataDeliveryelivery.get(""+star);
    }

    @Override
    public void handlerExpand(Message msg) {
        // Only COMMIT_OK is handled here, and other codes fall through untouched.
        if(msg.what == COMMIT_OK) {
            mView.commitSuccessful();
        }
    }

    /**
     * The caller builds the whole form map, and nothing is added to it here.
     */
    public void commit(Map<String, String> map) {
        HttpUtil.verifyPost(UrlConstants.COMMENT_ADDCOMMENT_URL, map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(ResponsData response) {
                mMessage = response.getMessage();
                // MESSAGE is sent for every response, success or not, and always before
                // COMMIT_OK. The server message is therefore handled first.
                handler.sendEmptyMessage(MESSAGE);
                if(response.isStatus()) {
                    handler.sendEmptyMessage(COMMIT_OK);
                }
            }
        });
    }
}
