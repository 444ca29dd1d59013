/*
 * Collects a phone number and password, checks them, and passes them to LoginPresenter, which
 * reports back through the ILoginView methods. chargePhoneNum validates the input and starts the
 * login. loginResult saves the password under user_password, where H5ToAndroidActivity reads it,
 * and closes the screen, first opening DiscountCouponActivity when the isReceiver extra was true.
 * showLoadDialog and closeLoadDialog map the view's dialog calls onto the base class's dialog.
 */
package dalneria.gingkgoschool.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.helper.PreferenceManager;
import dalneria.gingkgoschool.presenter.LoginPresenter;
import dalneria.gingkgoschool.ui.activity.view_impl.ILoginView;
import dalneria.gingkgoschool.utils.AppUtils;

public class LoginActivity extends CommonBaseActivity implements ILoginView{
    @Bind(R.id.activity_login_et_tel)
    EditText et_tel;
    @Bind(R.id.activity_login_et_pwd)
    EditText et_pwd;
    @Bind(R.id.tv_login_change_pwd)
    ImageView tv_login_change_pwd;
    private String mPhoneNum;
    private String mPwd;
    private Context context = this;
    private String TAG = "LoginActivity";
    private LoginPresenter mPresenter;
    // 密码可见度
    boolean isPwdVisible = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int contentView() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        // A missing extra means false, so the one-argument start never leads to the coupon screen.
        isReceiver = getIntent().getBooleanExtra(IS_RECEIVER, false);
    }

    @Override
    public void initView() {
        mPresenter = new LoginPresenter(this);
    }

    /**
     * Checks in order and stops at the first failure with a toast: an empty phone, then a phone
     * that AppUtils.isMobile rejects, then an empty password. Only when all pass are mPhoneNum and
     * mPwd set and the login sent.
     */
    private void chargePhoneNum() {
        String tel = AppUtils.disspace(et_tel);
        String pwd = AppUtils.disspace(et_pwd);
        if (tel.isEmpty()) {
            AppUtils.showToast(context, "请输入手机号");
            return;
        }
        if (!AppUtils.isMobile(tel)) {
            AppUtils.showToast(context, "请输入正确手机号");
            return;
        }
        if (pwd.isEmpty()) {
            AppUtils.showToast(context, "请输入密码");
            return;
        }
        mPwd = pwd;
        mPhoneNum = tel;

        mPresenter.login(mPhoneNum,mPwd);

    }

    @OnClick({R.id.iv_back, R.id.activity_login_tv_login,
            R.id.rl_login_change_pwd, R.id.activity_login_tv_register,R.id.activity_login_tv_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_login_change_pwd:
                // isPwdVisible flips after the swap, so each tap alternates between plain text
                // with the can-see icon and dots with the cannot-see icon.
                if (!isPwdVisible) {
                    //密码可见
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    tv_login_change_pwd.setImageResource(R.mipmap.ic_login_can_see);
                } else {
                    //密码不可见
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    tv_login_change_pwd.setImageResource(R.mipmap.ic_login_cannot_see);
                }
                isPwdVisible = !isPwdVisible;
                // Puts the cursor back at the end of the password after the transformation change.
                et_pwd.setSelection(et_pwd.getText().length());
                break;
            case R.id.activity_login_tv_forget:
                // forget and register replace the login screen rather than stacking on it.
                ForgetActivity.start(this);
                finish();

                break;
            case R.id.activity_login_tv_login:
                chargePhoneNum();
                break;
            case R.id.activity_login_tv_register:
                RegisterActivity.start(this);
                finish();
                break;
        }
    }

    @Override
    public void loginResult() {
        // Saves mPwd, the password last sent by chargePhoneNum; the phone is not stored here.
        PreferenceManager.getInstance().putString("user_password",mPwd);
        if(isReceiver){
            DiscountCouponActivity.start(context);
        }
        finish();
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
     * Intent key for the flag read in initData; true sends the user on to DiscountCouponActivity
     * after a login.
     */
    public static String IS_RECEIVER = "isReceiver";
    public boolean isReceiver;

    public static void start(Context context, boolean isReceiver) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(IS_RECEIVER,isReceiver);
        context.startActivity(intent);
    }
}
