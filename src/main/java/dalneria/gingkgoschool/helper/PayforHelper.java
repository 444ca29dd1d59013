/*
 * Starts an Alipay or WeChat payment for an order: payfor posts the order to the payment endpoint,
 * and the server's result either feeds the Alipay SDK on a worker thread or is unpacked into a
 * WeChat PayReq. Alipay outcomes come back through mHandler, which reports to the
 * OnPayforResultListener with the stored order type and server message. The WeChat path only sends
 * the request, and this class does not report its outcome. getInstanse returns a new helper on
 * every call, so curType, mListener and mMessage hold one payment at a time.
 */
package dalneria.gingkgoschool.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import dalneria.gingkgoschool.bean.PayResult;
import dalneria.gingkgoschool.common.Constants;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;
import dalneria.gingkgoschool.utils.AppUtils;

/**
 * 支付，支持支付宝和微信支付
 */

public class PayforHelper {
    private String TAG = "PayforHelper";
    /**
     * Put in each Alipay result message's what field; handleMessage does not read it.
     */
    private static int SDK_PAY_FLAG = 1;
    private String curType;
    OnPayforResultListener mListener;
    private IWXAPI api;
    /**
     * Server message from the payment response, passed to the listener when Alipay reports
     * success.
     */
    private String mMessage;
    public static PayforHelper getInstanse() {
        return new PayforHelper();
    }

    /**
     * 微信支付宝vip
     *
     * @param pay_type
     * @param activity
     */
    public void payforVip(String pay_type,Activity activity,OnPayforResultListener mListener){
        // VIP payments use order type "2" with an empty oid, and the empty cid is left out of the
        // request.
        curType="2";
        payfor(pay_type,"2","","",activity,mListener);
    }

    /**
     * 商城或学院
     *
     * @param pay_type
     * @param order_type
     * @param oid
     * @param activity
     */
    public void payfor(final String pay_type,String order_type,String oid,String cid,final Activity activity, OnPayforResultListener mListener) {
        // Stored before the request so the asynchronous Alipay result can report which order type
        // it belongs to.
        curType=order_type;
        this.mListener=mListener;
        Map<String, String> map = new HashMap<>();
        map.put("pay_type", pay_type);
        map.put("order_type", order_type);
        map.put("oid", oid);
        // cid is sent only when non-empty, but oid is always sent, even as an empty string.
        if(!TextUtils.isEmpty(cid)){
            map.put("cid", cid);
        }
        HttpUtil.verifyPost(UrlConstants.PAY_URL, map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.showToast("网络异常");
                    }
                });
            }

            @Override
            public void onResponse(final ResponsData response) {
                mMessage=response.getMessage();
                try {
                    if (response.isStatus()) {
                        // pay_type "1" selects Alipay, and any other value is treated as WeChat.
                        // For Alipay, the result JSON is read as a string map and its "sign" entry
                        // is the whole order string handed to the SDK.
                        if(pay_type.equals("1")){     //支付宝
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Gson gson = new Gson();
                                    Map<String, String> map = gson.fromJson(
                                            response.getResult(),
                                            new TypeToken<Map<String, String>>() {
                                            }.getType());
                                    String order = map.get("sign");
                                    payforAli(order, activity);
                                }
                            }).start();
                        }else {  //微信
                            payforWeiXin(response.getResult(),activity);
                        }
                    } else {
                        // A false status shows the server's message as a toast, and the listener
                        // is not called.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AppUtils.showToast(response.getMessage());
                            }
                        });
                    }
                }catch (Exception e){
                    // Exceptions raised while dispatching on this callback's thread are shown as
                    // the server message rather than passed to the listener.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e(TAG, "onResponse: 解析异常" );
                            AppUtils.showToast(response.getMessage());
                        }
                    });
                }
            }
        });
    }

    /**
     * Created with no Looper argument, so it is bound to the Looper of the thread that constructs
     * this PayforHelper, and the listener runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
            String resultInfo = payResult.getResult();
            // Only status "9000" counts as success and is reported with the saved server message.
            // Any other status, including null, shows a failure toast and reports false.
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                if (mListener != null) {
                    mListener.result(true, mMessage,curType);
                }
            } else {
                AppUtils.showToast("支付失败");
                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                if (mListener != null) {
                    mListener.result(false, "支付失败",curType);
                }
            }
        }
    };


    private void payforAli(String orderInfo, final Activity activity) {
        // orderInfo的获取必须来自服务端；
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 returns its result map directly, so it blocks until the Alipay flow ends.
                // It therefore runs on the worker thread started in payfor, and the map crosses
                // back to mHandler as msg.obj.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.e("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
            payRunnable.run();
    }

    private void payforWeiXin(String s ,Activity activity){
        api = WXAPIFactory.createWXAPI(activity, Constants.WEICHAT_APP_ID);
        try {
            // All seven fields must be present. A missing one throws JSONException, which is
            // printed; no request is then sent and the listener is not called.
            JSONObject json = new JSONObject(s);
            PayReq req = new PayReq();
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("package");
            req.sign = json.getString("sign");
            req.extData = "app data"; // optional

            api.sendReq(req);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * status is the payment outcome, message is the server or failure text, and type is the order
     * type kept in curType.
     */
    public interface OnPayforResultListener{
        void result(boolean status,String message,String type);
    }
}
