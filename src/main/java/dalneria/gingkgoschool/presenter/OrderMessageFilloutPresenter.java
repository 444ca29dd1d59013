/*
 * Fills out an order form. The school list loaded through GetSchoolPresenter is passed to the
 * view, and commintOrder posts the form to the submit endpoint. When the response status is true,
 * its result is parsed as JSON for "order_id", the id is kept in mOid, and RESULT_OK is posted so
 * that result calls commitSuccful with it. MESSAGE follows with the server text, which is only
 * logged.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.util.Log;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import dalneria.gingkgoschool.bean.SchoolBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;
import dalneria.gingkgoschool.ui.activity.view_impl.IOrderMessageFilloutView;

public class OrderMessageFilloutPresenter extends GetSchoolPresenter {

    IOrderMessageFilloutView mView;

    /**
     * Null until a submit returns an order id, and result checks it before use.
     */
    String mOid;

    public OrderMessageFilloutPresenter(IOrderMessageFilloutView view) {
        super(view);
        this.mView = view;
        // The school list is requested when the presenter is built, and getSchool below forwards
        // it to the view.
        getSchoolList();
    }

    @Override
    void result(Message msg) {
        // A RESULT_OK with no order id does nothing.
        if(mOid != null) {
            mView.commitSuccful(mOid);
        }
    }

    @Override
    void getSchool(List<SchoolBean> data) {
        mView.getSchool(data);
    }

    @Override
    void message(Message msg) {
        Log.e(TAG, "message: " + mMessage);
    }

    public void commintOrder(Map<String,String> map) {
        // The dialog is shown before the post and stays up until the response is handled
        // elsewhere.
        mView.showLoadDialog("正在生成订单..");
        HttpUtil.verifyPost(UrlConstants.SUBMITORDER_URL, map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    if(response.isStatus()) {
                        // The result is a JSON object with an "order_id" field. If parsing fails,
                        // RESULT_OK is not sent, but MESSAGE below still is.
                        JSONObject json = new JSONObject(response.getResult());
                        mOid = json.getString("order_id");
                        handler.sendEmptyMessage(RESULT_OK);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // MESSAGE is sent for every response, after RESULT_OK when that one is sent as
                // well.
                mMessage = response.getMessage();
                handler.sendEmptyMessage(MESSAGE);
            }
        });
    }
}
