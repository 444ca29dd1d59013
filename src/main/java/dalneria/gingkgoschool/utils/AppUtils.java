/*
 * Static helpers whose only state is a main-thread Handler and the tag of the status bar view.
 * Toast calls route through the Handler when made off the main thread. The size methods read
 * DisplayMetrics, either from resources or from the activity's display. systembar changes the
 * window's status bar, and for drawables it lays a tagged view into the decor view that later
 * calls find and reuse. initdialog builds a loading dialog entirely in code, and
 * Bitmap2StrByBase64 turns a bitmap into Base64 text.
 */
package dalneria.gingkgoschool.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;

import dalneria.gingkgoschool.app.MyApplication;
import dalneria.gingkgoschool.helper.PreferenceManager;

/**
 * UI, screen and input helpers used across the app.
 */
public class AppUtils {
    /**
     * Marks the status bar view added to the decor, so repeated systembar calls reuse it instead
     * of adding another.
     */
    private static final String STATUS_BAR_TAG = "app_status_bar";
    /**
     * Bound to the main looper so toasts requested from worker threads are shown on the UI thread.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Shows a short toast with the application context; safe to call from any thread.
     */
    public static void showToast(String msg) {
        showToast(MyApplication.mMyApplicationContext, msg);
    }

    public static void showToast(final Context context, final String msg) {
        // On the main thread the toast shows at once; otherwise it is posted. The application
        // context is used either way.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void showToast(Context context, int resId) {
        // The string is resolved with the given context before being shown.
        showToast(context, context.getString(resId));
    }

    /**
     * The text of the field without leading and trailing blanks, never null.
     */
    public static String disspace(TextView view) {
        return view.getText().toString().trim();
    }

    /**
     * Logged in means login, register or password reset stored login_state = true; logout
     * clears it.
     */
    public static boolean IsLogin() {
        return PreferenceManager.getInstance().getBoolean("login_state");
    }

    public static boolean IsNet() {
        // Reads connectivity with the application context, so no activity is needed.
        return NetworkUtil.isNetworkConnected(MyApplication.mMyApplicationContext);
    }

    /**
     * A mainland mobile number: 11 digits starting with 1 and a second digit 3-9.
     */
    public static boolean isMobile(String tel) {
        // matches needs the whole string to fit: "13800138000" passes, while a leading "+86" or a
        // 10-digit number fails.
        return tel != null && tel.matches("1[3-9]\\d{9}");
    }

    /**
     * A QQ number: 5 to 11 digits, not starting with 0.
     */
    public static boolean isQQnum(String qq) {
        // "10000" (5 digits) passes; "01234" fails for its leading zero, and 12 digits are too
        // many.
        return qq != null && qq.matches("[1-9]\\d{4,10}");
    }

    public static int getWidth(Activity activity) {
        // Reads the activity's default display, while getScreenWidth reads the resources' metrics
        // instead.
        return getMetrics(activity).widthPixels;
    }

    public static int getHeight(Activity activity) {
        return getMetrics(activity).heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private static DisplayMetrics getMetrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // Fills a fresh DisplayMetrics on each call.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static int getStatusBarHeight(Activity activity) {
        // Looks up the platform dimension by name; 0 when it is not defined.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Status bar background: type 1 paints it with the colour res, type 2 with the drawable res
     * (a view laid over the status bar area).
     */
    public static void systembar(Activity activity, int res, int type) {
        // setStatusBarColor exists from Lollipop on, so earlier versions are left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // Clearing translucency and enabling bar background drawing are both needed for the status
        // bar colour to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        ViewGroup decor = (ViewGroup) window.getDecorView();
        View bar = decor.findViewWithTag(STATUS_BAR_TAG);
        if (type == 2) {
            // The window's own bar is cleared so the tagged view beneath shows the drawable.
            window.setStatusBarColor(Color.TRANSPARENT);
            if (bar == null) {
                bar = new View(activity);
                bar.setTag(STATUS_BAR_TAG);
                // Sized to the status bar height and pinned to the top of the decor view.
                decor.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        getStatusBarHeight(activity), Gravity.TOP));
            }
            bar.setBackgroundResource(res);
            bar.setVisibility(View.VISIBLE);
        } else {
            // Any type other than 2 treats res as a colour and hides an overlay left from an
            // earlier type 2 call.
            window.setStatusBarColor(ContextCompat.getColor(activity, res));
            if (bar != null) {
                bar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The loading dialog: a spinner and msg. It is returned unshown.
     */
    public static Dialog initdialog(Activity activity, boolean cancelable, String msg) {
        Dialog dialog = new Dialog(activity);
        // Must come before setContentView for the title to be removed.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = dip2px(activity, 16);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dip2px(activity, 8));
        content.setBackground(bg);
        content.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText(msg);
        text.setTextColor(Color.DKGRAY);
        text.setPadding(padding, 0, 0, 0);
        content.addView(text);
        dialog.setContentView(content);
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the rounded white panel visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(cancelable);
        // The same flag decides whether back and an outside tap dismiss the dialog.
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    /**
     * The bitmap as JPEG, Base64 text without line breaks; null for a null bitmap.
     */
    public static String Bitmap2StrByBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // NO_WRAP leaves out the line breaks the default Base64 output inserts.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
