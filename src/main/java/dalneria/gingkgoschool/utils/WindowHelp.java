package dalneria.gingkgoschool.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Light (dark icons) or dark (light icons) status bar content.
 */
public class WindowHelp {
    /**
     * The light mode was set with the platform flag (Android 6.0+).
     */
    private static final int TYPE_SYSTEM = 1;

    /**
     * Switches to dark status-bar icons. Returns the mechanism applied, 0 if none was available.
     */
    public static int StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return TYPE_SYSTEM;
        }
        return 0;
    }

    /**
     * Undoes StatusBarLightMode; type is the value it returned.
     */
    public static void StatusBarDarkMode(Activity activity, int type) {
        if (type == TYPE_SYSTEM && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
