/*
 * Robolectric tests of the main screen's home tab against the server's seeded data: notices,
 * banner, shortcut buttons, school choice, the service call, the recycle form and the offline
 * panel. Expected values are read from server.seed, so they follow whatever data it holds. The
 * service platform's "time" is captured when each test instance is built and written back after
 * each test, because one test rewrites it in the seed. home() builds the main activity and returns
 * only once the notice ticker shows text.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import dalneria.gingkgoschool.AppHarness;
import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.ui.activity.ArticleDetailsActivity;
import dalneria.gingkgoschool.ui.activity.MainActivity;
import dalneria.gingkgoschool.ui.activity.RecycleActivity;
import dalneria.gingkgoschool.ui.activity.school_circle.ChooseSchoolActivity;
import dalneria.gingkgoschool.ui.view.VerticalTextview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The home tab, the school, calling service, recycling and the offline panel. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends AppHarness {

    /**
     * Walks into the seed through home, then service, then platform. The tests read and change
     * this same object.
     */
    private JsonObject platform() {
        return server.seed.getAsJsonObject("home").getAsJsonObject("service").getAsJsonObject("platform");
    }

    /**
     * JUnit builds a new instance for each test, so this field holds the seeded value before any
     * test body runs.
     */
    private final String hours = platform().get("time").getAsString();

    @After
    public void restore() {
        // Puts the hours back so that a changed service time does not carry over into the tests
        // that follow.
        platform().addProperty("time", hours);
    }

    /** The app's main screen on its home tab, once the home data has arrived. */
    private MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VerticalTextview notices = main.findViewById(R.id.tv_title_msg);
        // The ticker's current view is null until it holds a line, so both checks are needed.
        waitFor("the notices", () -> notices.getCurrentView() != null
                && ((TextView) notices.getCurrentView()).getText().length() > 0);
        return main;
    }

    @Test
    public void homeTabShowsTheServersDataAndLeadsToTheOtherTabs() {
        MainActivity main = home();
        VerticalTextview notices = main.findViewById(R.id.tv_title_msg);
        String first = server.seed.getAsJsonObject("home").getAsJsonArray("msg").get(0).getAsJsonObject().get("title").getAsString();
        // The first notice in the seed is the one shown first.
        assertEquals(first, ((TextView) notices.getCurrentView()).getText().toString());
        notices.performClick();
        assertEquals("点击了 : " + first, toast());
        // The banner's first child is its ViewPager, whose page count must equal the length of the
        // seeded banner list.
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(server.seed.getAsJsonObject("home").getAsJsonArray("banner").size(), banner.getAdapter().getCount());
        // instantiateItem builds and returns the page for position 0, and clicking that page opens
        // an article.
        click((View) banner.getAdapter().instantiateItem(banner, 0));
        follow(main, ArticleDetailsActivity.class);

        ViewPager tabs = main.findViewById(R.id.vp_view);
        // Each row pairs a home shortcut with the main pager tab it switches to; for example,
        // tv_other_btn goes to tab 2.
        int[][] shortcuts = {{R.id.tv_maintain_btn, 1}, {R.id.tv_other_btn, 2}, {R.id.tv_shop_btn, 3}};
        for (int[] shortcut : shortcuts) {
            // Returning to tab 0 before each click makes sure the button, not an earlier pass,
            // moved the pager.
            tabs.setCurrentItem(0);
            click(main, shortcut[0]);
            assertEquals(shortcut[1], tabs.getCurrentItem());
        }
        tabs.setCurrentItem(0);
        click(main, R.id.tv_recycle_btn);
        follow(main, RecycleActivity.class);

        // A first back press only shows a prompt and keeps the screen open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void schoolChosenFromTheLabelShowsOnHome() {
        MainActivity main = home();
        TextView label = main.findViewById(R.id.tv_address_btn);
        String before = label.getText().toString();
        click(main, R.id.tv_address_btn);
        // The intent is kept so the choice can be delivered as the result of this request.
        Intent asked = Shadows.shadowOf(main).peekNextStartedActivityForResult().intent;
        ChooseSchoolActivity choose = follow(main, ChooseSchoolActivity.class);
        ListView list = choose.findViewById(R.id.list_school_list);
        assertEquals(server.seed.getAsJsonArray("schools").size(), list.getAdapter().getCount());
        TextView chosen = choose.findViewById(R.id.tv_school_seleted);
        // Clicks row 0 and then later rows until the selected text differs from the label. The
        // check i == 0 forces at least one click; for example, if the label already shows row 0's
        // school, rows 0 and 1 are clicked.
        for (int i = 0; i == 0 || chosen.getText().toString().equals(before); i++) list.performItemClick(null, i, i);
        click(choose, R.id.iv_back_btn);
        // The result code and intent are whatever the choose screen set, so the test does not
        // assume RESULT_OK.
        Shadows.shadowOf(main).receiveResult(asked, Shadows.shadowOf(choose).getResultCode(), Shadows.shadowOf(choose).getResultIntent());
        assertEquals(chosen.getText().toString(), label.getText().toString());
    }

    @Test
    public void leavingTheSchoolListWithoutAChoiceKeepsTheLabel() {
        MainActivity main = home();
        TextView label = main.findViewById(R.id.tv_address_btn);
        String before = label.getText().toString();
        click(main, R.id.tv_address_btn);
        Intent asked = Shadows.shadowOf(main).peekNextStartedActivityForResult().intent;
        ChooseSchoolActivity choose = follow(main, ChooseSchoolActivity.class);
        click(choose, R.id.iv_back_btn);
        // With no row clicked, the label must stay as it was.
        Shadows.shadowOf(main).receiveResult(asked, Shadows.shadowOf(choose).getResultCode(), Shadows.shadowOf(choose).getResultIntent());
        assertEquals(before, label.getText().toString());
    }

    @Test
    public void serviceButtonDialsTheServersNumberOnceCallingIsAllowed() {
        // The service hours are set to span the whole day before the screen loads them. restore
        // puts the old value back afterwards.
        platform().addProperty("time", "服务时间 0:00-23:59");
        MainActivity main = home();
        click(main, R.id.iv_service_btn);
        // Request code 1 is the one answered by hand two lines below.
        assertEquals(1, Shadows.shadowOf(main).getLastRequestedPermission().requestCode);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The grant is recorded with the shadow first; then the callback gets 0, the value of
        // PackageManager.PERMISSION_GRANTED.
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{0});

        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        frame();
        assertEquals(platform().get("title").getAsString(), ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.button_confirm).performClick();
        Intent call = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialed URI is tel: followed by the seed's number.
        assertEquals("tel:" + platform().get("tel").getAsString(), call.getData().toString());
    }

    @Test
    public void refusedCallingPermissionPlacesNoCall() {
        MainActivity main = home();
        click(main, R.id.iv_call_btn);
        // -1 is the value of PackageManager.PERMISSION_DENIED.
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{-1});
        assertEquals("Permission Denied", toast());
        // Drains every started intent and checks that none of them is a call.
        for (Intent next; (next = Shadows.shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_CALL, next.getAction());
        }
    }

    @Test
    public void recycleRequestIsSentAndTheFormCleared() {
        logIn(PHONE, PASSWORD);
        MainActivity main = home();
        click(main, R.id.tv_recycle_btn);
        RecycleActivity recycle = follow(main, RecycleActivity.class);
        type(recycle, R.id.edit_name, "张三");
        // A seven-digit number, so the first commit is expected to be refused with a prompt.
        type(recycle, R.id.edit_tel, "1380000");
        type(recycle, R.id.edit_address, "北京大学 28号楼");
        type(recycle, R.id.edit_phone_name, "iPhone 13");
        type(recycle, R.id.edit_phone_msg, "九成新，屏幕无划痕");
        click(recycle, R.id.tv_man);
        click(recycle, R.id.btn_commit);
        assertEquals("请输入正确手机号", toast());

        type(recycle, R.id.edit_tel, "13800000009");
        click(recycle, R.id.btn_commit);
        // A successful reply clears the form, so an empty name field marks that the reply has
        // arrived.
        waitFor("the recycle reply", () -> text(recycle, R.id.edit_name).isEmpty());
        assertEquals("提交成功，我们会尽快与您联系", toast());
    }

    @Test
    public void offlinePanelOpensTheNetworkSettings() {
        MainActivity main = home();
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network means no connection, and the connectivity broadcast prompts the
        // app to check again.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor("the offline panel", () -> main.findViewById(R.id.ll_no_network).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.net_error_tip), toast());

        click(main, R.id.tv_set_net);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, Shadows.shadowOf(main).getNextStartedActivity().getAction());

        // Restoring the saved network and broadcasting again is expected to hide the panel and
        // bring back the content.
        Shadows.shadowOf(cm).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor("the content", () -> main.findViewById(R.id.ll_no_network).getVisibility() == View.GONE);
        assertTrue(main.findViewById(R.id.tv_address_btn).isShown());
    }
}
