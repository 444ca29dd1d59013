// Stand-in for the JPush (Jiguang) push SDK's JPushInterface, which no package registry serves.
// It registers with no push service: the app runs without push, and the registration id stays
// empty, as it is with the real service before registration has finished.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPushInterface";

    private static boolean sDebug;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void init(Context context) {
        if (sDebug) {
            Log.d(TAG, "push stand-in: no push service is registered");
        }
    }

    /** Always "": this stand-in never registers a device. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
