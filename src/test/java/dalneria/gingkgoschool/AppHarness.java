package dalneria.gingkgoschool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import dalneria.gingkgoschool.helper.PreferenceManager;
import dalneria.gingkgoschool.ui.activity.LoginActivity;
import dalneria.gingkgoschool.utils.UserUtil;

/**
 * What the job tests share: the API replacement (one per test JVM, the app pointed at it before
 * UrlConstants loads), waiting for replies on the main looper, and following started screens.
 */
public abstract class AppHarness {

    /** One per sandbox: the app's classes, UrlConstants among them, are loaded anew in each. */
    public static final ApiServer server;

    static {
        try {
            server = ApiServer.start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("gingkgo.www", server.base());
        System.setProperty("gingkgo.happy", server.base());
    }

    /**
     * Runs the main looper, its clock moving on, until the condition holds; the server's replies
     * arrive on OkHttp threads.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts, in the way Android would, the next screen that the given one asked for. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        if (!next.getComponent().getClassName().equals(expected.getName()))
            throw new AssertionError("started " + next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The seeded account of the API replacement. */
    public static final String PHONE = "13800000001", PASSWORD = "123456";

    /** Logs in through the app's own login screen, as a user does. */
    public static void logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_et_tel)).setText(phone);
        ((EditText) login.findViewById(R.id.activity_login_et_pwd)).setText(password);
        click(login, R.id.activity_login_tv_login);
        waitFor("the login", () -> login.isFinishing());
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        if (v == null) throw new AssertionError("no view " + a.getResources().getResourceEntryName(id));
        v.performClick();
    }

    /** Saves a picture of the screen, for a person to look at. */
    public static File snapshot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Each test starts as a fresh install. Robolectric gives each test a new application, but
     * PreferenceManager keeps the preferences of the first one it was set up with.
     */
    @Before
    public void freshInstall() {
        PreferenceManager.getInstance().clear();
        UserUtil.initialize();
    }

    /**
     * Runs the tasks a test left on the main looper, which would otherwise be dropped: ButterKnife
     * lets clicks through again by such a task, in all later tests too.
     */
    @After
    public void runLeftTasks() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
