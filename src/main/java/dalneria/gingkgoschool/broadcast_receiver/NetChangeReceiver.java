/*
 * Relays connectivity broadcasts to in-app listeners. onReceive logs each action, and on a
 * connectivity change it asks NetworkUtil whether the device is connected. It then passes that
 * boolean to every handler in the shared static list, in list order. Other actions are logged and
 * otherwise ignored.
 */
package dalneria.gingkgoschool.broadcast_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import java.util.ArrayList;

import dalneria.gingkgoschool.utils.NetworkUtil;

public class NetChangeReceiver extends BroadcastReceiver {

    public final static String STATE_CHANGE = "android.net.wifi.STATE_CHANGE";
    public final static String WIFI_STATE_CHANGED = "android.net.wifi.WIFI_STATE_CHANGED";
    public final static String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    private static final String TAG = "NetChangeReceiver";

    /**
     * Shared by all receiver instances; a handler stays registered until it is removed from this
     * list.
     */
    public static ArrayList<NetChangeReceiver.EventHandler> ehList
            = new ArrayList<NetChangeReceiver.EventHandler>();

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        Log.e(TAG, "onReceive: " + action);
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            boolean isNetConnected = NetworkUtil.isNetworkConnected(context);
            Log.e(TAG, "isNetConnected: " +isNetConnected );
            // The size is re-read on each pass, so a handler appended during dispatch is also
            // called in the same round.
            for (int i = 0; i < ehList.size(); i++) {
                ehList.get(i).onNetChange(isNetConnected);
            }
        }

    }

    //改变监听器
    public interface EventHandler {
        //网络状态
        void onNetChange(boolean netWorkState);

    }
}
