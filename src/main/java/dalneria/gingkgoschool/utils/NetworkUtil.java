/*
 * Asks the system ConnectivityManager about the active network, registers NetChangeReceiver with
 * the given context, and builds a hex MD5 from Constants.APP_ID and two stored preferences. The
 * connectivity checks keep no state of their own. getVerify reads UID and SALT from
 * PreferenceManager at each call, so a change stored there shows in the next value.
 */
package dalneria.gingkgoschool.utils;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.security.MessageDigest;

import dalneria.gingkgoschool.app.MyApplication;
import dalneria.gingkgoschool.broadcast_receiver.NetChangeReceiver;
import dalneria.gingkgoschool.common.Constants;
import dalneria.gingkgoschool.helper.PreferenceManager;

/**
 * Connectivity checks, the connectivity receiver, and the "verify" value of signed requests.
 */
public class NetworkUtil {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no active network, so the result is
        // false rather than a crash.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected() {
        // Uses the application context held by MyApplication, so that context must already be set
        // when this is called.
        ConnectivityManager cm = (ConnectivityManager) MyApplication.mMyApplicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A connected mobile network gives false; only an active, connected Wi-Fi network gives
        // true.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 注册网络监听状态: NetChangeReceiver gets every CONNECTIVITY_ACTION for the life of the app.
     */
    public static void registerDateTransReceiver(Context context) {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // From Android 13 the overload with a flag is used, registering the receiver as not
        // exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(new NetChangeReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Each call registers a new receiver instance, so calling this twice delivers every
            // change to two receivers.
            context.registerReceiver(new NetChangeReceiver(), filter);
        }
    }

    /**
     * MD5 (lower-case hex) of the app id, the stored uid and the stored salt.
     */
    public static String getVerify() {
        String text = Constants.APP_ID + PreferenceManager.getInstance().getString(Constants.UID)
                + PreferenceManager.getInstance().getString(Constants.SALT);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking turns the signed byte into 0..255, so a byte of -1 becomes 255 and is
                // printed as "ff", always two digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, such as the MD5 digest or the UTF-8 charset being unavailable, yields
            // an empty string instead of an exception.
            return "";
        }
    }
}
