package dalneria.gingkgoschool;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import dalneria.gingkgoschool.helper.PreferenceManager;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;
import dalneria.gingkgoschool.ui.activity.LoginActivity;
import dalneria.gingkgoschool.utils.UserUtil;

import static org.junit.Assert.assertEquals;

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
            frame();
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
        type(login, R.id.activity_login_et_tel, phone);
        type(login, R.id.activity_login_et_pwd, password);
        click(login, R.id.activity_login_tv_login);
        waitFor("the login", () -> login.isFinishing());
    }

    private static final AtomicInteger NEXT_PHONE = new AtomicInteger((int) (System.currentTimeMillis() % 1000000));

    /** A phone number that no account has yet. */
    public static String freshPhone() {
        return String.format("139%08d", NEXT_PHONE.incrementAndGet() % 100000000);
    }

    /** Registers an account through the API replacement, as another phone would, with the SMS code it sent. */
    public static void newAccount(String phone, String password) {
        String captcha = post("User/imgVerify").get("data").getAsString();
        JsonObject sms = post("User/getSmsVerify", "phone", phone, "imgverify", captcha);
        assertEquals(sms.toString(), "M100", sms.get("status").getAsString());
        JsonObject reg = post("User/ajaxReg", "phone", phone, "pass", password, "university", "1", "year", "2023",
                "type", "1", "code", server.users.smsCode(phone));
        assertEquals(reg.toString(), "M100", reg.get("status").getAsString());
    }

    /** Posts the form (name, value, ...) straight to the API replacement and returns its whole answer. */
    public static JsonObject post(String path, String... form) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(URLEncoder.encode(form[i], "UTF-8")).append('=')
                        .append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.base() + "/Api/" + path).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return new JsonParser().parse(in).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Asks through the app's HttpUtil: a GET without a form, else a post (verifyPost if verify). */
    public static ResponsData call(String url, Map<String, String> form, boolean verify) {
        AtomicReference<Object> answer = new AtomicReference<>();
        HttpCallback<ResponsData> callback = new HttpCallback<ResponsData>() {
            @Override
            public void onResponse(ResponsData resultData) {
                answer.set(resultData);
            }

            @Override
            public void onFailure(Exception e) {
                answer.set(e);
            }
        };
        if (form == null) HttpUtil.doGet(url, callback);
        else if (verify) HttpUtil.verifyPost(url, form, callback);
        else HttpUtil.post(url, form, callback);
        waitFor("a reply", () -> answer.get() != null);
        if (!(answer.get() instanceof ResponsData)) throw new AssertionError("failed: " + answer.get());
        return (ResponsData) answer.get();
    }

    /** The text of the latest toast. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets a frame's time pass, as between a user's taps (ButterKnife drops taps until then). */
    public static void frame() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Taps the view, then lets a frame pass. */
    public static void click(View v) {
        v.performClick();
        frame();
    }

    /** Taps the activity's view of that id, then lets a frame pass. */
    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        if (v == null) throw new AssertionError("no view " + a.getResources().getResourceEntryName(id));
        click(v);
    }

    /** Sets the text of the activity's EditText of that id, as typing does. */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The text of the TextView of that id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the activity's TextView of that id. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first shown TextView under v whose text holds text, or null. */
    public static TextView find(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The content of the popup window that is showing, or null. */
    public static View popup() {
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return pop == null || !pop.isShowing() ? null : pop.getContentView();
    }

    /** Whether a popup window showing those words is up. */
    public static boolean popupSays(String words) {
        View content = popup();
        return content != null && find(content, words) != null;
    }

    /** Whether a dialog (the app's loading dialog, mostly) is showing. */
    public static boolean loading() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    /** The list's adapter, without the header and footer views' wrapper. */
    public static Adapter adapter(AdapterView<?> list) {
        Adapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** Row pos of a list, as its adapter builds it (with the row's click listeners). */
    public static View row(AdapterView<?> list, int pos) {
        return adapter(list).getView(pos, null, list);
    }

    /** The activity's fragment of that type. */
    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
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
     * Lets the requests a test started end, and runs the tasks they and the test left on the main
     * looper, which would otherwise reach the next test: ButterKnife lets clicks through again by
     * such a task, and a late reply would lay out a screen of a test already over.
     */
    @After
    public void runLeftTasks() {
        quiet();
    }

    /** Waits until every request the app sent has been answered and handled. */
    public static void quiet() {
        waitFor("the replies", () -> HttpUtil.getInstance().dispatcher().runningCallsCount() == 0);
        frame();
    }
}
