/*
 * Sends the phone and password to the login endpoint and, on success, stores the returned user's
 * id, token, salt and phone in preferences before telling the view. The model callback only keeps
 * the response or message in a field and posts a code to handler. RESULT_OK then leads to
 * result(), which saves and calls loginResult, and MESSAGE leads to message(), which shows a
 * toast. A null response posts nothing, so the view gets no answer for it.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import dalneria.gingkgoschool.bean.UserBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.helper.PreferenceManager;
import dalneria.gingkgoschool.model.entity.LoginModel;
import dalneria.gingkgoschool.model.impl.ILogin;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.ui.activity.view_impl.ILoginView;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.UserUtil;

public class LoginPresenter extends BasePresent{

    private static final String TAG = "LoginPresenter";

    ILoginView mView;

    ILogin mModel;

    private UserBean userBean;

    /**
     * One map is reused across calls, and each login overwrites the same three keys "phone",
     * "pass" and "type".
     */
    Map<String, String> map;

    @Override
    void result(Message msg) {
        // Saving comes first so the uid and token are already stored when the view reacts to
        // loginResult.
        saveUserBean();
        mView.loginResult();
    }

    @Override
    void message(Message msg) {
        AppUtils.showToast(mMessage);
    }

    public LoginPresenter(ILoginView view) {
        super(view);
        this.mView = view;
        mModel = new LoginModel();
        map = new HashMap<>();
    }

    public void login(String phone, String psw) {
        mView.showLoadDialog("正在登陆..");
        map.put("phone", phone);
        map.put("pass", psw);
        // "type" is always sent as "1".
        map.put("type", "1");
        mModel.login(UrlConstants.LOGIN_URL, map, new HttpBack<UserBean>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(UserBean response) {
                if (response != null) {
                    // The bean is stored before RESULT_OK is sent, so the handler side reads the
                    // new value.
                    userBean = response;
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

    private void saveUserBean() {
        // Nothing is written if no response has been stored yet.
        if(userBean != null) {
            PreferenceManager.getInstance().putString("uid", userBean.getUser_id());
            PreferenceManager.getInstance().putString("token", userBean.getToken());
            PreferenceManager.getInstance().putString("salt", userBean.getSalt());
            PreferenceManager.getInstance().putString("user_phone", userBean.getMobile());
            // login_state is set only after the four user values are written.
            PreferenceManager.getInstance().putBoolean("login_state", true);
            UserUtil.updata(userBean);
        }
    }
}
