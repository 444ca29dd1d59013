/*
 * Settings screen that shows a logout entry only while the user is logged in and confirms logout
 * through a popup. It opens the address, login or about screens, and clears stored preferences
 * while keeping the login state. initData reads tvLoginOut, so it needs the views bound first.
 * Closing through finish always returns RESULT_OK to the caller that started it with REQUEST_CODE.
 */
package dalneria.gingkgoschool.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.helper.PreferenceManager;
import dalneria.gingkgoschool.ui.view.CommonTitleView;
import dalneria.gingkgoschool.ui.view.LoginOutPopWindow;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.UserUtil;

public class PersonalSettingActivity extends AppCompatBaseActivity {

    public static final int REQUEST_CODE = 1022;

    /**
     * The screen is started for a result, so the caller's onActivityResult receives REQUEST_CODE
     * when this screen finishes.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, PersonalSettingActivity.class);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    @Bind(R.id.title)
    CommonTitleView title;
    @Bind(R.id.ll_root)
    View ll_root;
    @Bind(R.id.tv_set_login_out_btn)
    View tvLoginOut;

    @Override
    public int contentView() {
        return R.layout.activity_personal_setting;
    }

    @Override
    public void initData() {
        // Visibility is decided once here, and the logout popup hides the button itself on
        // success, so no later check is needed.
        tvLoginOut.setVisibility(AppUtils.IsLogin() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.tv_set_login_out_btn, R.id.tv_set_address_btn, R.id.tv_set_clear_btn, R.id.tv_set_about_us_btn})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.tv_set_login_out_btn:
                // The listener runs only when the user confirms in the popup. It wipes all
                // preferences, which ends the login, and then hides the tapped logout view.
                LoginOutPopWindow popWindow = new LoginOutPopWindow(this, new LoginOutPopWindow.OnLoginOutListener() {
                    @Override
                    public void loginout(LoginOutPopWindow pop) {
                        PreferenceManager.getInstance().clear();
                        AppUtils.showToast("退出登陆成功！");
                        pop.dismiss();
                        view.setVisibility(View.GONE);
                    }
                });
                // ll_root only anchors the popup to this window; the popup is centred on screen
                // with no offset.
                popWindow.showAtLocation(ll_root, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_set_address_btn:
                // Address settings need a logged-in user, so a guest is sent to login instead.
                if (!AppUtils.IsLogin()) {
                    LoginActivity.start(this);
                } else {
                    AddressSetActivity.start(this, false);
                }
                break;
            case R.id.tv_set_clear_btn:
                showDialog("正在清理缓存");
                // Login state is read before the clear because clearing the preferences wipes it.
                // If it was true, login_state, uid, token, salt and user_phone are written back
                // from the current user bean, so the user stays logged in.
                boolean wasLogin = AppUtils.IsLogin();
                PreferenceManager.getInstance().clear();
                if (wasLogin) {
                    UserUtil.saveUserBean();
                    PreferenceManager.getInstance().putBoolean("login_state", true);
                    PreferenceManager.getInstance().putString("uid", UserUtil.getCurUserBean().getUser_id());
                    PreferenceManager.getInstance().putString("token", UserUtil.getCurUserBean().getToken());
                    PreferenceManager.getInstance().putString("salt", UserUtil.getCurUserBean().getSalt());
                    PreferenceManager.getInstance().putString("user_phone", UserUtil.getCurUserBean().getMobile());
                }
                // The progress dialog stays up for a fixed 1000 ms before the success toast,
                // however quickly the clear itself finished.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideDialog();
                        AppUtils.showToast("缓存清理成功！");
                    }
                }, 1000);
                break;
            case R.id.tv_set_about_us_btn:
                AboutSinkgoSchoolActivity.start(this);
                break;

            default:
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are also passed on to the title view with the request code and grant
        // results.
        title.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public void finish() {
        // Closing through finish gives the caller RESULT_OK together with the intent that started
        // this screen.
        setResult(RESULT_OK, getIntent());
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
