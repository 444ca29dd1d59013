/*
 * Runs password recovery. The constructor fetches an image verification code, getCode sends the
 * phone number with that image code to request an SMS code, and findPwd submits the recovery form.
 * Each callback stores its value in a field and posts a code. handlerExpand handles this class's
 * own code values, while result saves the returned user and calls findResult on the view two
 * seconds later. Server messages reach the user as toasts through message.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import dalneria.gingkgoschool.bean.UserBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.helper.PreferenceManager;
import dalneria.gingkgoschool.model.entity.FindPwdModel;
import dalneria.gingkgoschool.model.entity.GetCodeModel;
import dalneria.gingkgoschool.model.impl.IFindPwd;
import dalneria.gingkgoschool.model.impl.IGetCode;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.ui.activity.view_impl.IFindPwdView;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.UserUtil;

public class FindPwdPresenter extends BasePresent {

    private static final String TAG = "LoginPresenter";
    IFindPwdView mView;
    IFindPwd mModel;
    /**
     * Class-specific message codes, which are handled in handlerExpand rather than result.
     */
    private final int   CODE_RESULT = 1111;
    private final int   VERIFY_CODE_RESULT = 1211;
    private String mVerifyCode;
    IGetCode mGetCodeModel;
    /**
     * This map is reused across getCode calls, so each call overwrites phone and imgverify. It is
     * separate from the map that callers pass to findPwd.
     */
    private Map<String,String> map;
    private UserBean userBean;
    public FindPwdPresenter(IFindPwdView view){
        super(view);
        this.mView = view;
        mModel = new FindPwdModel();
        mGetCodeModel = new GetCodeModel();

        map = new HashMap<>();
        getVerifyCode();
    }


    @Override
    void result(Message msg) {
        saveUserBean();

        // findResult runs 2000 ms later on the same handler, after saveUserBean has already
        // written the session.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.findResult();
            }
        }, 2000);
    }

    @Override
    void message(Message msg) {
        AppUtils.showToast(mMessage);
    }

    public void findPwd(Map<String,String> map) {
        mView.showLoadDialog("正在加载..");
        mModel.findPwd(UrlConstants.FINDPWD_URL,map,new HttpBack<UserBean>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(UserBean response) {
                // Unlike the other callbacks, a null user still sends RESULT_OK. saveUserBean then
                // stores nothing.
                userBean = response;
                handler.sendEmptyMessage(RESULT_OK);
            }

            @Override
            public void onMessage(String massage) {
                mMessage = massage;
                handler.sendEmptyMessage(MESSAGE);
            }
        });
    }

    @Override
    public void handlerExpand(Message msg) {
            switch (msg.what){
                case CODE_RESULT:
                    mView.getCode();
                    break;
                case VERIFY_CODE_RESULT:
                    mView.getVerifyCode(mVerifyCode);
                    break;
            }
    }

    public void getCode(String phone,String verifyCode) {
        mView.showLoadDialog("正在加载..");
        map.put("phone",phone);
        map.put("imgverify",verifyCode);
        mGetCodeModel.getCode(UrlConstants.GETSMSVERIFY_URL,map,new HttpBack<Boolean>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(Boolean response) {
                // A false response posts nothing, so the view's getCode is called only when the
                // server answers true.
                if(response){
                    handler.sendEmptyMessage(CODE_RESULT);
                }
            }

            @Override
            public void onMessage(String massage) {
                Log.e(TAG, "onMessage: "+massage );
                mMessage = massage;
                handler.sendEmptyMessage(MESSAGE);
            }
        });
    }
    public void getVerifyCode(){
        mView.showLoadDialog("正在加载..");
        mGetCodeModel.getVerifyCode(UrlConstants.IMGVERIFY_URL, new HttpBack<String>() {
            // A per-request flag, set once a non-empty code arrives; after that, later onMessage
            // calls for this request are ignored.
            boolean loaded;

            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(String response) {

                // A null or empty string counts as no code, so no VERIFY_CODE_RESULT is posted.
                if(!TextUtils.isEmpty(response)){
                    loaded = true;
                    mVerifyCode = response;
                    handler.sendEmptyMessage(VERIFY_CODE_RESULT);
                }
            }

            @Override
            public void onMessage(String massage) {
                // Without a code nothing else closes the dialog: show the server's reason.
                if (!loaded) {
                    mMessage = massage;
                    handler.sendEmptyMessage(MESSAGE);
                }
            }
        });
    }

    /**
     *  保存用户信息
     */
    private  void saveUserBean(){

        // Writes the id, token, salt and phone, marks login_state as true and updates UserUtil.
        // With no user, nothing is written.
        if(userBean!=null){
            PreferenceManager.getInstance().putString("uid",userBean.getUser_id());
            PreferenceManager.getInstance().putString("token",userBean.getToken());
            PreferenceManager.getInstance().putString("salt",userBean.getSalt());
            PreferenceManager.getInstance().putString("user_phone",userBean.getMobile());
            PreferenceManager.getInstance().putBoolean("login_state",true);
            UserUtil.updata(userBean);

        }

    }

}
