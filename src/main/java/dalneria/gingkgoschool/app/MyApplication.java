/*
 * Application subclass that sets up process-wide state at startup: it saves the application
 * context in a static field, installs a crash handler, initialises helper singletons, Bugly crash
 * reporting and JPush, replaces the StrictMode VM policy, and registers a network receiver. The
 * order in onCreate matters: the static context is stored first so getInstance works for later
 * code, and PreferenceManager is initialised before initJG writes the device token through it. On
 * an uncaught exception the handler logs the throwable, then restartApp launches MainActivity in a
 * new task and kills the current process.
 */
package dalneria.gingkgoschool.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import dalneria.gingkgoschool.common.AppConstants;
import dalneria.gingkgoschool.helper.BannerHelp;
import dalneria.gingkgoschool.helper.PreferenceManager;
import dalneria.gingkgoschool.network_utils.download_progress.DownLoadMeneger;
import dalneria.gingkgoschool.network_utils.upload_progress.UpLoadMeneger;
import dalneria.gingkgoschool.ui.activity.MainActivity;
import dalneria.gingkgoschool.utils.NetworkUtil;
import dalneria.gingkgoschool.utils.UserUtil;

public class MyApplication extends Application {
    public static final String UPDATE_STATUS_ACTION = "com.umeng.message.example.action.UPDATE_STATUS";

    /**
     * The log tag is the fully qualified class name; the crash handler declares its own TAG, which
     * shadows this one inside it.
     */
    private final static String TAG = MyApplication.class.getName();
    private Handler handler;
    /**
     * Timeout in milliseconds (20000 ms = 20 s) for the connect and write timeouts below. The read
     * timeout repeats 20000 as a literal, so changing this field leaves reads at 20 s.
     */
    private long time = 20000;
    /**
     * Set at the start of onCreate and read by getInstance; it is null until then.
     */
    public static Context mMyApplicationContext;
    @Override
    public void onCreate() {
        super.onCreate();
        mMyApplicationContext = getApplicationContext();
        new OkHttpClient.Builder()
                .connectTimeout(time, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .writeTimeout(time, TimeUnit.MILLISECONDS).build();
        // restartHandler is an instance field set during construction, so it is already non-null
        // here even though it is declared further down.
        Thread.setDefaultUncaughtExceptionHandler(restartHandler); //异常退出
        // Must run before initJG, which writes through PreferenceManager.getInstance() and depends
        // on PreferenceManager.initialize(this) having run here.
        initHelper();
        initBugly();
        initJG();
        initUri();
        NetworkUtil.registerDateTransReceiver(this);
        UserUtil.initialize();
    }

    /**
     * 重置 VmPolicy，允许共享 file:// Uri
     */
    private void initUri() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * 初始化极光推送
     */
    private void initJG() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // The registration ID is logged, then kept both in the AppConstants singleton's
        // device_token field and in PreferenceManager under the key "device_token".
        String registrationID =JPushInterface.getRegistrationID(this);
        Log.e(TAG, "initJG: "+registrationID);
        AppConstants.getInctance().device_token=registrationID;
        PreferenceManager.getInstance().putString("device_token", registrationID);
    }

    /**
     * 初始化bugly
     */
    private void initBugly() {
         /* Bugly SDK初始化
        * 参数1：上下文对象
        * 参数2：APPID
        * 参数3：是否开启调试模式
           */
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }

    /**
     * Casts the stored application context back to this class; that works because an Application's
     * application context is the Application object itself. Returns null if called before
     * onCreate.
     */
    public static MyApplication getInstance() {
        return (MyApplication) mMyApplicationContext;
    }

    private void initHelper() {
        PreferenceManager.initialize(this);
        UpLoadMeneger.initialize();
        DownLoadMeneger.initialize();
        BannerHelp.initialize();
    }

    private Thread.UncaughtExceptionHandler restartHandler = new Thread
            .UncaughtExceptionHandler() {
        public String TAG = "UncaughtExceptionHandler";
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            // The full stack trace is logged.
            Log.e(TAG, "uncaughtException", ex);
            // restartApp ends by killing the process, so this method never returns normally to the
            // crashed thread.
            restartApp();    //发生崩溃异常时,重启应用
        }
    };

    public void restartApp() {
        Intent intent = new Intent(this,MainActivity.class);
        // The activity is started from the Application context rather than an activity, which
        // requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // The kill comes after startActivity so the launch request is already issued before the
        // process ends.
        android.os.Process.killProcess(android.os.Process.myPid());    //结束进程
    }
}
