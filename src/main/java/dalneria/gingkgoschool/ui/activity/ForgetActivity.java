/*
 * Lets a user set a new password for a phone number: the user loads an image check code, requests
 * a code for the phone, then submits that code with the new password. Clicks arrive at
 * onViewClicked, which validates input through chargePhoneNum and chargeMsg before calling
 * FindPwdPresenter. The presenter answers through the IFindPwdView callbacks: getVerifyCode shows
 * the check image, getCode starts the 60-second resend countdown, and findResult stores the
 * password and closes the screen. The fields tel, verifyCode, code and pwd hold the last validated
 * input and are shared between validation and those callbacks.
 */
package dalneria.gingkgoschool.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.helper.PreferenceManager;
import dalneria.gingkgoschool.presenter.FindPwdPresenter;
import dalneria.gingkgoschool.ui.activity.view_impl.IFindPwdView;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.CodeUtils;

public class ForgetActivity extends CommonBaseActivity implements IFindPwdView {

    @Bind(R.id.activity_forget_edit_tel)
    EditText et_tel;
    @Bind(R.id.activity_forget_edit_code)
    EditText et_code;
    @Bind(R.id.activity_forget_tv_getcode)
    TextView tv_getcode;
    @Bind(R.id.tv_login_change_pwd)
    ImageView tv_login_change_pwd;
    @Bind(R.id.activity_forget_edit_pwd)
    EditText et_pwd;
    @Bind(R.id.activity_forget_edit_verify_code)
    EditText et_verify;
    @Bind(R.id.iv_verify_code)
    ImageView ivVerifyCode;

    /**
     * Holds the activity itself, used as the context for toasts.
     */
    private Context context = this;
    private String code;
    private String pwd;
    private String tel;
    private String verifyCode;

    private CountDownTimer timer;

    private FindPwdPresenter mPresenter;

    /**
     * Request body for findPwd, reused across submits; chargeMsg overwrites the same four keys on
     * every successful check, so a sent request never mixes values from different tries.
     */
    Map<String, String> mParms;

    boolean isPwdVisible = false;//默认密码是不可见的

    public static void start(Context context) {
        Intent intent = new Intent(context, ForgetActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int contentView() {
        return R.layout.activity_forget;
    }

    @Override
    public void initData() {
        mParms = new HashMap<>();

        // Counts down 60 seconds in 1-second ticks. onTick shows the whole seconds left, for
        // example 42500 ms gives 42500/1000 = 42 and the text "42 s", and keeps the button
        // unclickable until onFinish restores the label and clickability.
        timer=new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_getcode.setClickable(false);
                tv_getcode.setText(millisUntilFinished/1000+" s");
            }

            @Override
            public void onFinish() {
                tv_getcode.setClickable(true);
                tv_getcode.setText("获取验证码");
            }
        };
    }

    @Override
    public void initView() {
        // The presenter receives this view and reports back through the IFindPwdView methods
        // below.
        mPresenter = new FindPwdPresenter(this);
    }


    @OnClick({R.id.activity_forget_iv_back, R.id.rl_login_change_pwd, R.id.iv_verify_code,
            R.id.activity_forget_tv_getcode, R.id.activity_forget_tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_forget_iv_back:
                finish();
                break;
            // Toggles the password between plain and masked text and swaps the eye icon to match;
            // isPwdVisible flips after the change, so it records the state now shown.
            case R.id.rl_login_change_pwd:
                if (!isPwdVisible) {
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    tv_login_change_pwd.setImageResource(R.mipmap.ic_login_can_see);
                } else {
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    tv_login_change_pwd.setImageResource(R.mipmap.ic_login_cannot_see);
                }
                isPwdVisible = !isPwdVisible;
                // Moves the cursor to the end of the text so typing continues after the existing
                // characters once the display mode changes.
                et_pwd.setSelection(et_pwd.getText().length());
                break;
            case R.id.iv_verify_code:
                // Asks for a new image check code; the result comes back in getVerifyCode.
                mPresenter.getVerifyCode();
                break;
            case R.id.activity_forget_tv_getcode:   //获取验证码
                // The code request sends both the phone number and the typed image check code, so
                // both must pass chargePhoneNum first.
                if (chargePhoneNum())
                    mPresenter.getCode(tel,verifyCode);
                break;
            case R.id.activity_forget_tv_save:
                if (chargeMsg())
                    mPresenter.findPwd(mParms);
                break;
        }
    }


    /**
     * Reads code and password first, then runs chargePhoneNum, so a phone or check-code problem is
     * reported before an empty code or password. Only one toast shows per submit, and the map is
     * filled only when every check passes.
     */
    private boolean chargeMsg() {
        code = AppUtils.disspace(et_code);
        pwd = AppUtils.disspace(et_pwd);
        if (!chargePhoneNum()) {
            return false;
        }
        if (code.isEmpty()) {
            AppUtils.showToast(context, "请输入验证码");
            return false;
        } else if (pwd.isEmpty()) {
            AppUtils.showToast(context, "请输入密码");
            return false;
        }
        mParms.put("phone", tel);
        mParms.put("pass", pwd);
        mParms.put("code", code);
        mParms.put("type", "1");
        return true;
    }

    /**
     * Checks the check code before the phone number: with both empty the user sees only the
     * check-code message. A non-empty phone must also pass AppUtils.isMobile.
     */
    private boolean chargePhoneNum() {
        tel = AppUtils.disspace(et_tel);
        verifyCode = AppUtils.disspace(et_verify);
        if (verifyCode.isEmpty()) {
            AppUtils.showToast(context, "请输入校验码");
            return false;
        }
        if (tel.isEmpty()) {
            AppUtils.showToast(context, "请输入手机号");
            return false;
        }
        if (!AppUtils.isMobile(tel)) {
            AppUtils.showToast(context, "请输入正确手机号");
            return false;
        }
        return true;
    }

    @Override
    public void showLoadDialog(String msg) {
        showDialog(msg);
    }

    @Override
    public void closeLoadDialog() {
        hideDialog();
    }

    /**
     * Called after a successful reset; the stored password is pwd from the chargeMsg call that
     * preceded findPwd, then the screen closes.
     */
    @Override
    public void findResult() {
        //将密码存入 PreferenceManager
        PreferenceManager.getInstance().putString("user_password", pwd);

        finish();
    }

    @Override
    public void getCode() {
        // Starts the resend countdown only once the presenter confirms the code request, not on
        // the click itself.
        timer.start();
    }

    @Override
    public void getVerifyCode(String verify) {
        // Draws the check code text returned by the presenter into a bitmap and shows it in the
        // image view the user taps to refresh it.
        Bitmap bitmap = CodeUtils.getInstance().createBitmap(verify);
        ivVerifyCode.setImageBitmap(bitmap);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating tv_getcode after the activity is gone.
        timer.cancel();
    }
}
