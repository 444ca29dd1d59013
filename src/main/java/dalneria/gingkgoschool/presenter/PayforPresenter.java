/*
 * Starts payments through PayforHelper and reports their outcome to the view, whether it comes
 * back through that helper's listener or through WeChat's response intent. Construction registers
 * the app with the WeChat SDK and passes the activity's launch intent to handleIntent, so
 * onReq/onResp run when that intent carries a WeChat callback. Both result paths write
 * isSuccessful and mMessage and post PAYFOR_OK to this presenter's own Handler. Its handleMessage
 * marks the current user as a member after a successful type "2" payment, then calls the view.
 */
package dalneria.gingkgoschool.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.common.Constants;
import dalneria.gingkgoschool.helper.PayforHelper;
import dalneria.gingkgoschool.ui.activity.view_impl.IPayforListenerView;
import dalneria.gingkgoschool.utils.UserUtil;

public class PayforPresenter implements IWXAPIEventHandler, PayforHelper.OnPayforResultListener {
    private final int PAYFOR_OK = 116;
    private IPayforListenerView mView;
    private Activity mActivity;
    private String TAG = "PayforPresenter";
    private IWXAPI api;
    private Gson mGson;
    String curPayforType;
    String mMessage;
    boolean isSuccessful;

    public PayforPresenter(IPayforListenerView mView, Activity activity) {
        mGson = new Gson();
        this.mView = mView;
        this.mActivity = activity;
        initData();
    }

    private void initData() {
        api = WXAPIFactory.createWXAPI(mActivity, Constants.WEICHAT_APP_ID);
        // 将该app注册到微信
        api.registerApp(Constants.WEICHAT_APP_ID);
        // This runs during construction, so a WeChat result carried by the launch intent is
        // delivered to onReq/onResp with this presenter as the handler.
        api.handleIntent(mActivity.getIntent(), this);
    }

    /**
     * 充值vip
     */
    public void payforVip(String type) {
        PayforHelper.getInstanse().payforVip(type, mActivity, this);
    }

    public void payforOrder(String pay_type, String order_type, String oid, String cid) {
        PayforHelper.getInstanse().payfor(pay_type, order_type, oid, cid, mActivity, this);
    }

    @Override
    public void result(boolean isSuccessful, String msg, String type) {
        this.isSuccessful = isSuccessful;
        this.curPayforType = type;
        this.mMessage = msg;

        // The outcome lives in fields and is read later in handleMessage, not passed inside the
        // message. A second result that arrives before the first is handled would replace it.
        handler.sendEmptyMessage(PAYFOR_OK);
    }


    @Override
    public void onReq(BaseReq baseReq) {
        Log.e(TAG, "onPayFinish, errCode = " + baseReq.getType());
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e(TAG, "onPayFinish, errCode = " + resp.errCode);
        // 5: WeChat pay command
        if (resp.getType() == 5) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle(R.string.app_tip);
            builder.setMessage(mActivity.getString(R.string.pay_result_callback_msg, String.valueOf(resp.errCode)));
            builder.show();
        }
        // Only errCode 0 counts as success; any other code gives the failure text. curPayforType
        // is not touched here, so only a type set by an earlier result() call can trigger the
        // membership update.
        this.isSuccessful = (resp.errCode == 0);
        mMessage = isSuccessful ? "支付成功" : "支付失败";
        handler.sendEmptyMessage(PAYFOR_OK);
    }

    /**
     * The no-argument constructor runs during construction, so the handler is bound to the Looper
     * of the thread that builds the presenter, and handleMessage runs on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == PAYFOR_OK) {
                if (isSuccessful && "2".equals(curPayforType))//充值成功
                    UserUtil.getCurUserBean().setIs_member("1");
                mView.result(isSuccessful, mMessage);
            }
        }
    };
}
