package dalneria.gingkgoschool.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

import dalneria.gingkgoschool.AppHarness;
import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.helper.PreferenceManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The first run with its guide and later runs with the version check, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppHarness {

    private final String versionUrl = UrlConstants.CHECK_VESION_URL;

    @After
    public void restore() {
        server.seed.getAsJsonObject("version").addProperty("fedition", "1.0");
        server.seed.getAsJsonObject("version").addProperty("fdownload", "/download/app.apk");
        UrlConstants.CHECK_VESION_URL = versionUrl;
    }

    /** Opens the launcher on a later run, which hands on to the splash screen. */
    private StartActivity startLater() {
        PreferenceManager.getInstance().putBoolean("app_index", true);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        assertTrue(index.isFinishing());
        return follow(index, StartActivity.class);
    }

    @Test
    public void firstRunGuideLeadsToTheFiveTabs() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        TextView enter = index.findViewById(R.id.tv_click);
        ViewPager pager = index.findViewById(R.id.vp_view);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, enter.getVisibility());

        enter.performClick();
        assertTrue(PreferenceManager.getInstance().getBoolean("app_index"));
        MainActivity main = follow(index, MainActivity.class);
        XTabLayout tabs = main.findViewById(R.id.tablayout);
        assertEquals(5, ((LinearLayout) tabs.getChildAt(0)).getChildCount());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_view)).getCurrentItem());
    }

    @Test
    public void sameVersionGoesStraightToMain() {
        StartActivity start = startLater();
        waitFor("the main screen", () -> start.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        follow(start, MainActivity.class);
    }

    @Test
    public void newerVersionShowsTheServersNotes() {
        server.seed.getAsJsonObject("version").addProperty("fedition", "2.0");
        StartActivity start = startLater();
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        TextView notes = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg);
        assertEquals(server.seed.getAsJsonObject("version").get("Fnotes").getAsString(), notes.getText().toString());

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_canser).performClick();
        assertTrue(start.isFinishing());
        follow(start, MainActivity.class);
    }

    @Test
    public void missingUpdatePackageToastsAndGoesOn() {
        server.seed.getAsJsonObject("version").addProperty("fedition", "2.0");
        server.seed.getAsJsonObject("version").addProperty("fdownload", "/download/gone.apk");
        StartActivity start = startLater();
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
        waitFor("the main screen", () -> start.isFinishing());
        assertEquals("网络连接失败，请检查网络设置", toast());
        follow(start, MainActivity.class);
    }

    @Test
    public void unreachableServerToastsAndGoesOn() throws Exception {
        int closedPort;
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        UrlConstants.CHECK_VESION_URL = "http://localhost:" + closedPort + "/Api/Update/update";
        StartActivity start = startLater();
        waitFor("the main screen", () -> start.isFinishing());
        assertEquals("网络连接失败，请检查网络设置", toast());
        follow(start, MainActivity.class);
    }
}
