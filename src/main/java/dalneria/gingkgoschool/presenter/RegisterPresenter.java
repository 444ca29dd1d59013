/*
 * Drives the registration screen. It fetches an image verification code when it is built, and
 * later fetches school and year lists, sends an SMS code request and submits the registration.
 * Each HttpBack callback stores its result in a field and posts a code to the inherited handler.
 * handlerExpand turns the codes declared here into view calls that read those fields, so each
 * field is set before its code is sent. A successful registration saves the user to preferences
 * and UserUtil, then notifies the view two seconds later.
 */
package dalneria.gingkgoschool.presenter;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.SchoolBean;
import dalneria.gingkgoschool.bean.UserBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.helper.PreferenceManager;
import dalneria.gingkgoschool.model.entity.GetCodeModel;
import dalneria.gingkgoschool.model.entity.GetSchoolModel;
import dalneria.gingkgoschool.model.entity.RegisterModel;
import dalneria.gingkgoschool.model.impl.IGetCode;
import dalneria.gingkgoschool.model.impl.IGetSchool;
import dalneria.gingkgoschool.model.impl.IRegister;
import dalneria.gingkgoschool.network_utils.HttpBack;
import dalneria.gingkgoschool.ui.activity.view_impl.IRegisterView;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.UserUtil;

public class RegisterPresenter extends BasePresent {
    private static final String TAG = "LoginPresenter";
    IRegisterView mView;

    IRegister mModel;
    private UserBean userBean;
    IGetSchool mGetSchoolModel;
    List<SchoolBean> schoolBeens;
    List<String> years;
    IGetCode mGetCodeModel;
    /**
     * Codes for the handler, matched in handlerExpand's switch (10, 11, 12 and 1211); being
     * constants, a duplicate value would not compile there.
     */
    final int GETSHOOL_OK = 10;
    final int GETYEAR_OK = 11;
    final int CODE_OK =12;
    /**
     * Text from the last non-empty getVerifyCode response, read when VERIFY_CODE_RESULT is
     * handled.
     */
    private String mVerifyCode;

    private final int VERIFY_CODE_RESULT = 1211;
    /**
     * Parameters for getCode; the same map is reused, so each call overwrites phone and imgverify
     * instead of adding entries.
     */
    private Map<String,String> map;

    public RegisterPresenter(IRegisterView view) {
        super(view);
        mView = view;
        mModel = new RegisterModel();
        mGetSchoolModel = new GetSchoolModel();
        mGetCodeModel = new GetCodeModel();
        map = new HashMap<>();
        // Requesting the image code here shows the loading dialog as soon as the presenter is
        // built.
        getVerifyCode();
    }

    @Override
    void result(Message msg) {
        // The user is stored before the view is told; with no user received nothing is saved, but
        // registerResult still runs.
        saveUserBean();
        // The view is told after a fixed 2000 ms delay, posted on the same handler.
        handler.postDelayed( new Runnable() {
            @Override
            public void run() {
                mView.registerResult();

            }
        },2000);
    }

    @Override
    void message(Message msg) {
        // Unlike the other presenters here, which only log server messages, this one shows them to
        // the user as a toast.
        AppUtils.showToast(mMessage);
    }

    @Override
    public void handlerExpand(Message msg) {
        switch (msg.what) {
            case GETSHOOL_OK:
                mView.getSchool(schoolBeens);
                break;
            case GETYEAR_OK:
                mView.getYear(years);
                break;
            case CODE_OK:
                mView.getCode();
                break;
            case VERIFY_CODE_RESULT:
                mView.getVerifyCode(mVerifyCode);
                break;

        }
    }

    /**
     * The caller's form fields are sent as they are; a non-null UserBean is kept in userBean,
     * which saveUserBean reads later.
     */
    public void register(final Map<String, String> map) {
        mView.showLoadDialog("正在注册..");
        mModel.register(UrlConstants.REGISTER_URL, map, new HttpBack<UserBean>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(UserBean response) {
                // A null response posts nothing from this callback.
                if (response != null) {
                    userBean =  response;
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

    public void getSchool() {
        mView.showLoadDialog("正在加载..");

        mGetSchoolModel.getSchool(UrlConstants.GETSCHOOL_URL, new HttpBack<List<SchoolBean>>() {
            // Set once a list arrives; it belongs to this callback object, so each getSchool call
            // starts with it false.
            boolean loaded;

            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<SchoolBean> response) {
                if (response != null) {
                    loaded = true;
                    schoolBeens = response;
                    handler.sendEmptyMessage(GETSHOOL_OK);
                }
            }

            @Override
            public void onMessage(String massage) {
                Log.e(TAG, "onMessage: " + massage);
                // Without a list nothing else closes the dialog: show the server's reason.
                if (!loaded) {
                    mMessage = massage;
                    handler.sendEmptyMessage(MESSAGE);
                }
            }
        });
    }

    public void getYear() {
        mView.showLoadDialog("正在加载..");

        mGetSchoolModel.getTime(UrlConstants.GETYEAR_URL, new HttpBack<List<String>>() {
            boolean loaded;

            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(List<String> response) {
                if (response != null) {
                    loaded = true;
                    years = response;
                    handler.sendEmptyMessage(GETYEAR_OK);
                }
            }

            @Override
            public void onMessage(String massage) {
                Log.e(TAG, "onMessage: " + massage);
                // As in getSchool, a message after a delivered year list is only logged, never
                // passed to the view.
                if (!loaded) {
                    mMessage = massage;
                    handler.sendEmptyMessage(MESSAGE);
                }
            }
        });
    }

    public void getCode(String phone,String verify) {
        mView.showLoadDialog("正在加载..");

        // Both keys are written before the request, so this call sends this phone and image code
        // even if an earlier call used others.
        map.put("phone",phone);

        map.put("imgverify",verify);

        mGetCodeModel.getCode(UrlConstants.GETSMSVERIFY_URL, map, new HttpBack<Boolean>() {
            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(Boolean response) {
                // Only a true result posts CODE_OK; false posts nothing here, leaving any feedback
                // to onMessage.
                if (response) {
                    handler.sendEmptyMessage(CODE_OK);
                }
            }

            @Override
            public void onMessage(String massage) {
                Log.e(TAG, "onMessage: " + massage);
                mMessage = massage;
                handler.sendEmptyMessage(MESSAGE);
            }
        });
    }
    public void getVerifyCode() {
        mView.showLoadDialog("正在加载..");
        mGetCodeModel.getVerifyCode(UrlConstants.IMGVERIFY_URL, new HttpBack<String>() {
            boolean loaded;

            @Override
            public void onFailure(Exception e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(String response) {
                // Null or empty text is ignored, so mVerifyCode keeps its previous value and
                // VERIFY_CODE_RESULT is not sent.
                if (!TextUtils.isEmpty(response)) {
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
     * Writes uid, token, salt and user_phone, sets login_state to true, then passes the bean to
     * UserUtil.
     */
    private void saveUserBean() {
        if (userBean != null) {
            PreferenceManager.getInstance().putString("uid",userBean.getUser_id());
            PreferenceManager.getInstance().putString("token",userBean.getToken());
            PreferenceManager.getInstance().putString("salt",userBean.getSalt());
            PreferenceManager.getInstance().putString("user_phone",userBean.getMobile());
            PreferenceManager.getInstance().putBoolean("login_state",true);

            UserUtil.updata(userBean);
        }
    }
}
