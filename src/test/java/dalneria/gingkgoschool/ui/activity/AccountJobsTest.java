package dalneria.gingkgoschool.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import dalneria.gingkgoschool.AppHarness;
import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.helper.PreferenceManager;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;
import dalneria.gingkgoschool.ui.fragment.MineFragment;
import dalneria.gingkgoschool.ui.view.wheelpicker.WheelsDialog;
import dalneria.gingkgoschool.utils.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Log in, register, reset the password, the agreement, settings and the mine tab, from the
 * launcher; the SMS and image codes are read from the API replacement,
 * as a tester reads them from its console and from the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppHarness {

    /** From the launcher (a later run) to the main screen, showing the mine tab. */
    private static ActivityController<MainActivity> mineTab() {
        PreferenceManager.getInstance().putBoolean("app_index", true);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        StartActivity start = follow(index, StartActivity.class);
        waitFor("the main screen", start::isFinishing);
        Intent next = Shadows.shadowOf(start).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        main.get().mViewPager.setCurrentItem(4);
        settle();
        return main;
    }

    /** Taps an entry of the mine tab and opens the screen it asks for, the main screen going to the back. */
    private static <T extends android.app.Activity> T open(ActivityController<MainActivity> main, int id, Class<T> screen) {
        click(mine(main, id));
        T next = follow(main.get(), screen);
        main.pause().stop();
        return next;
    }

    /** Back to the main screen once the screen on top has closed. */
    private static void back(ActivityController<MainActivity> main) {
        main.restart().resume();
        settle();
    }

    private static View mine(ActivityController<MainActivity> main, int id) {
        return fragment(main.get(), MineFragment.class).getView().findViewById(id);
    }

    private static boolean loggedInShown(ActivityController<MainActivity> main, String phone) {
        return mine(main, R.id.ll_is_login).getVisibility() == View.VISIBLE
                && mine(main, R.id.ll_login).getVisibility() == View.GONE
                && ((TextView) mine(main, R.id.tv_phone_num)).getText().toString().equals(phone);
    }

    private static void settle() {
        waitFor("the loading dialog to close", () -> !loading());
    }

    /** Types phone and the captcha shown, asks for the SMS code and types it in. */
    private static void smsCode(android.app.Activity a, int tel, int verify, int getCode, int code, String phone) {
        settle();
        type(a, tel, phone);
        type(a, verify, server.users.lastCaptcha());
        click(a, getCode);
        waitFor("the SMS code", () -> server.users.smsCode(phone) != null && !loading());
        type(a, code, server.users.smsCode(phone));
    }

    private static void pickFirst(RegisterActivity r, int id) {
        click(r, id);
        waitFor("the wheel", () -> ShadowDialog.getLatestDialog() instanceof WheelsDialog && loading());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    private static Map<String, String> form(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void registeredUserLogsOutAndInAgainFromTheMineTab() {
        String phone = freshPhone();
        ActivityController<MainActivity> main = mineTab();
        assertEquals(View.VISIBLE, mine(main, R.id.ll_login).getVisibility());
        click(mine(main, R.id.tv_collect));
        assertNotNull(popup());

        RegisterActivity register = open(main, R.id.tv_register, RegisterActivity.class);
        smsCode(register, R.id.activity_register_edit_tel, R.id.activity_forget_edit_verify_code,
                R.id.activity_register_tv_getcode, R.id.activity_register_edit_code, phone);
        type(register, R.id.activity_register_edit_pwd, "pass4321");
        pickFirst(register, R.id.activity_register_school);
        pickFirst(register, R.id.activity_register_time);
        click(register, R.id.activity_register_ll_choose);
        click(register, R.id.activity_register_tv_register);
        waitFor("the registration", register::isFinishing);
        assertEquals("注册成功", toast());
        back(main);
        assertTrue(loggedInShown(main, phone));

        PersonalSettingActivity settings = open(main, R.id.rl_mine_setting, PersonalSettingActivity.class);
        click(settings, R.id.tv_set_login_out_btn);
        click(popup().findViewById(R.id.tv_confirm_btn));
        assertEquals("退出登陆成功！", toast());
        settings.finish();
        back(main);
        assertEquals(View.VISIBLE, mine(main, R.id.ll_login).getVisibility());
        assertEquals(View.GONE, mine(main, R.id.ll_is_login).getVisibility());

        LoginActivity login = open(main, R.id.tv_login, LoginActivity.class);
        type(login, R.id.activity_login_et_tel, phone);
        type(login, R.id.activity_login_et_pwd, "pass4321");
        click(login, R.id.activity_login_tv_login);
        waitFor("the login", login::isFinishing);
        back(main);
        assertTrue(loggedInShown(main, phone));
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        String phone = freshPhone();
        newAccount(phone, "old12345");
        ActivityController<MainActivity> main = mineTab();
        LoginActivity login = open(main, R.id.tv_login, LoginActivity.class);
        click(login, R.id.activity_login_tv_forget);
        ForgetActivity forget = follow(login, ForgetActivity.class);
        smsCode(forget, R.id.activity_forget_edit_tel, R.id.activity_forget_edit_verify_code,
                R.id.activity_forget_tv_getcode, R.id.activity_forget_edit_code, phone);
        type(forget, R.id.activity_forget_edit_pwd, "new12345");
        click(forget, R.id.activity_forget_tv_save);
        waitFor("the reset", forget::isFinishing);
        back(main);
        assertTrue(loggedInShown(main, phone));

        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.activity_login_et_tel, phone);
        type(login, R.id.activity_login_et_pwd, "old12345");
        click(login, R.id.activity_login_tv_login);
        waitFor("the refusal", () -> !loading());
        assertEquals("密码错误", toast());
        assertFalse(login.isFinishing());
        logIn(phone, "new12345");
    }

    @Test
    public void agreementOpensFromRegisterAndIsServed() throws Exception {
        ActivityController<MainActivity> main = mineTab();
        RegisterActivity register = open(main, R.id.tv_register, RegisterActivity.class);
        settle();
        click(register, R.id.activity_register_tv_xieyi);
        ProtocolWebActivity page = follow(register, ProtocolWebActivity.class);
        WebView web = page.findViewById(R.id.web);
        assertEquals(UrlConstants.USER_PROTOCOL, Shadows.shadowOf(web).getLastLoadedUrl());
        okhttp3.Request get = new okhttp3.Request.Builder().url(UrlConstants.USER_PROTOCOL).build();
        try (okhttp3.Response served = HttpUtil.getInstance().newCall(get).execute()) {
            assertTrue(served.body().string().contains("用户服务协议"));
        }
    }

    @Test
    public void settingsClearTheCacheButKeepTheUserAndShowTheVersion() {
        logIn(PHONE, PASSWORD);
        ActivityController<MainActivity> main = mineTab();
        PersonalSettingActivity settings = open(main, R.id.rl_mine_setting, PersonalSettingActivity.class);
        click(settings, R.id.tv_set_clear_btn);
        waitFor("the cache to be cleared", () -> "缓存清理成功！".equals(toast()));
        assertTrue(AppUtils.IsLogin());
        assertEquals(PHONE, PreferenceManager.getInstance().getString("user_phone"));

        click(settings, R.id.tv_set_about_us_btn);
        AboutSinkgoSchoolActivity about = follow(settings, AboutSinkgoSchoolActivity.class);
        assertEquals("当前版本：V1.0", text(about, R.id.tv_versions));
    }

    @Test
    public void clearingTheCacheSignedOutLeavesTheUserSignedOut() {
        ActivityController<MainActivity> main = mineTab();
        PersonalSettingActivity settings = open(main, R.id.rl_mine_setting, PersonalSettingActivity.class);
        click(settings, R.id.tv_set_clear_btn);
        waitFor("the cache to be cleared", () -> "缓存清理成功！".equals(toast()));
        assertFalse(AppUtils.IsLogin());
    }

    @Test
    public void mineTabShowsTheUserAndTheCartCount() {
        String phone = freshPhone();
        newAccount(phone, "cart1234");
        logIn(phone, "cart1234");
        assertTrue(call(UrlConstants.BaseUrl + "ShopOrder/ajaxAddShopCart", form("id", "101", "count", "2"), true).isStatus());
        ActivityController<MainActivity> main = mineTab();
        assertTrue(loggedInShown(main, phone));
        TextView count = (TextView) mine(main, R.id.tv_shop_num);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("1", count.getText().toString());

        click(mine(main, R.id.rl_recycle_order));
        assertEquals("回收订单", toast());

        // The static start opens the account page as a screen of its own.
        MineFragment.start(main.get());
        follow(main.get(), MineActivity.class);
    }

    @Test
    public void emptyFieldsAreCaughtBeforeAnyRequest() {
        ActivityController<MainActivity> main = mineTab();
        LoginActivity login = open(main, R.id.tv_login, LoginActivity.class);
        click(login, R.id.activity_login_tv_login);
        assertEquals("请输入手机号", toast());
        assertFalse(loading());

        click(login, R.id.activity_login_tv_forget);
        ForgetActivity forget = follow(login, ForgetActivity.class);
        settle();
        click(forget, R.id.activity_forget_tv_getcode);
        assertEquals("请输入校验码", toast());
        assertFalse(loading());
        click(forget, R.id.activity_forget_tv_save);
        assertFalse(loading());
    }

    @Test
    public void tokenTheServerNoLongerTakesIsRefreshed() {
        logIn(PHONE, PASSWORD);
        String token = PreferenceManager.getInstance().getString("token");
        // the same account logs in on another phone, which replaces the token
        assertTrue(call(UrlConstants.LOGIN_URL, form("phone", PHONE, "pass", PASSWORD, "type", "1"), false).isStatus());

        ResponsData r = call(UrlConstants.AJAXGETCARTCOUNT_URL, new HashMap<>(), true);
        assertTrue(r.getMessage(), r.isStatus());
        String refreshed = PreferenceManager.getInstance().getString("token");
        assertNotEquals(token, refreshed);
    }

    @Test
    public void sessionTheServerRefusesLeadsToTheLoginScreen() {
        PreferenceManager.getInstance().putBoolean("login_state", true);
        PreferenceManager.getInstance().putString("uid", "1");
        PreferenceManager.getInstance().putString("token", "stale");
        PreferenceManager.getInstance().putString("salt", "not the account's salt");
        ActivityController<MainActivity> main = mineTab();
        waitFor("the login screen", () -> Shadows.shadowOf(main.get()).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(LoginActivity.IS_RECEIVER, false));
    }
}
