/*
 * Wraps one private SharedPreferences file, named after the package plus "_preferences", behind a
 * process-wide singleton. initialize builds it once with double-checked locking, and later calls
 * keep the first instance. Every write goes through apply, so it is saved asynchronously while
 * readers in the same process see the new value at once.
 */
package dalneria.gingkgoschool.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * 初始化SharedPreferences-API: the app's key/value store (keys in Constants). initialize must run
 * once, in MyApplication, before getInstance. A missing string reads as "" and a missing boolean
 * as false.
 */
public class PreferenceManager {
    private static final String TAG = "PreferenceManager";
    /**
     * Written only inside the synchronized block of initialize.
     */
    private static PreferenceManager sInstance;
    private final SharedPreferences mPreferences;

    private PreferenceManager(Context context) {
        mPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static void initialize(Context context) {
        Log.d(TAG, "PreferenceManager initializing...");
        if (sInstance == null) {
            synchronized (PreferenceManager.class) {
                if (sInstance == null) {
                    // The application context is used so the singleton does not hold on to an
                    // activity.
                    sInstance = new PreferenceManager(context.getApplicationContext());
                }
            }
        }
        Log.d(TAG, "PreferenceManager initialized.");
    }

    public static PreferenceManager getInstance() {
        if (sInstance == null) {
            // Fails at once instead of returning null when initialize has not run.
            throw new IllegalStateException("PreferenceManager was not initialized.");
        }
        return sInstance;
    }

    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        mPreferences.edit().remove(key).apply();
    }

    /**
     * Removes every key in this file, not only the keys listed in Constants.
     */
    public void clear() {
        mPreferences.edit().clear().apply();
    }
}
