/*
 * Application subclass that sets up shared services once, when the app starts. In onCreate it
 * stores the application context in a static field, then initializes preference storage and the
 * upload and download managers, registers the network state receiver and initializes user data.
 * Other code reaches the application through the static field or getInstance.
 */
package com.oblaria.baselibrary.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.oblaria.baselibrary.helper.PreferenceManager;
import com.oblaria.baselibrary.utils.NetworkUtil;
import com.oblaria.baselibrary.utils.UserUtil;
import com.oblaria.baselibrary.utils.network_utils.download_progress.DownLoadMeneger;
import com.oblaria.baselibrary.utils.network_utils.upload_progress.UpLoadMeneger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 *  描述：程序Application
 */
public class MyApplication extends Application {

    /**
     * Stays null until onCreate runs; getInstance reads it.
     */
    public static Context mMyApplicationContext;
    private static final String TAG = MyApplication.class.getName();
    private Handler handler;
    public static final String UPDATE_STATUS_ACTION = "com.umeng.message.example.action.UPDATE_STATUS";
    /**
     * Milliseconds. It sets the connect and write timeouts, while the read timeout is fixed at
     * 20000.
     */
    private long time = 20000;//初始默认为20秒

    @Override
    public void onCreate() {
        super.onCreate();
        mMyApplicationContext = getApplicationContext();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(time, TimeUnit.MILLISECONDS)//设置连接超时
                .readTimeout(20000, TimeUnit.MILLISECONDS)//设置读取超时
                .writeTimeout(time, TimeUnit.MILLISECONDS)//设置写入超时
                .build();



        /**
         *  初始化
         */
        initHelper();
        initBugly();
        /**注册网络监听状态*/
        NetworkUtil.registerDateTransReceiver(this);
        UserUtil.initialize();


    }

    private void initBugly() {
    }

    public static MyApplication getInstance() {
        // Casts the stored application context back to this class, so it returns null if called
        // before onCreate.
        return (MyApplication) mMyApplicationContext;
    }

    //初始化SharedPreferences-API
    private void initHelper() {
        //初始化数据存储操作对象
        PreferenceManager.initialize(this);
        //上传文件接口  -初始化相关
        UpLoadMeneger.initialize();
        //下载文件接口  -初始化相关
        DownLoadMeneger.initialize();
    }






}
