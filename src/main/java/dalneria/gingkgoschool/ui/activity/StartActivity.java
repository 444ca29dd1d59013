/*
 * Launch screen that asks the server for the current app package info, compares its edition with
 * the installed versionName, and then either moves on to MainActivity, downloads the new package
 * at once, or first asks the user through a dialog. Network and download callbacks only store
 * results in fields (appPackageInfo, mProgress, mMessage) and send message codes to handler. The
 * handler does all the UI work and drives the next step. A finished download is installed only if
 * the file exists and has the same package name and signatures as the running app. Leaving
 * normally goes through finishThis, which opens MainActivity on page 0.
 */
package dalneria.gingkgoschool.ui.activity;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.AppPackageInfo;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.network_utils.HttpCallback;
import dalneria.gingkgoschool.network_utils.HttpUtil;
import dalneria.gingkgoschool.network_utils.ResponsData;
import dalneria.gingkgoschool.network_utils.download_progress.ProgressResponseListener;
import dalneria.gingkgoschool.ui.view.CommonDialog;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.FileUtil;
import dalneria.gingkgoschool.utils.MathDataUtils;

public class StartActivity extends Activity {
    /**
     * Message codes sent to handler; each case in handleMessage acts on the field the sender
     * filled in just before.
     */
    private static final int PAGE_INFO = 1;
    private static final int ERROR = 2;
    private static final int LOAD_APK_START = 3;
    /**
     * Progress bar maximum, so mProgress is shown as a percentage from 0 to 100.
     */
    private final int max = 100;
    private static final int LOAD_APK = 4;
    private static final int LOAD_APK_OVER = 5;
    private static final int MESSAGE = 6;
    private ProgressBar pb;
    private TextView tvProgress;
    private LinearLayout llprogress;
    Gson mGson = new Gson();
    private String mFilePath;
    private int mProgress;
    private AppPackageInfo appPackageInfo;
    private String mMessage;
    private CommonDialog mDialog;

    /**
     * Created with no looper argument while the activity is being built on the main thread, so
     * handleMessage runs on that thread and can touch views.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops messages that arrive after finishing, so late callbacks neither touch views
            // nor start MainActivity a second time.
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case PAGE_INFO:
                    checkVersion();
                    break;
                case ERROR:
                    AppUtils.showToast("网络连接失败，请检查网络设置");
                    DelayedfinishThis();
                    break;
                case LOAD_APK_START:
                    // Progress callbacks may queue this several times before the row becomes
                    // visible; repeats only re-apply the same state.
                    llprogress.setVisibility(View.VISIBLE);
                    pb.setMax(max);
                    break;
                case LOAD_APK:
                    pb.setProgress(mProgress);
                    tvProgress.setText(mProgress + "%");
                    break;
                case LOAD_APK_OVER:
                    llprogress.setVisibility(View.GONE);
                    // Finds the downloaded file from FileUtil's directory plus the name FileUtil
                    // derives from the download URL.
                    String name = FileUtil.getFileDir() + File.separator + FileUtil.getFileName(appPackageInfo.getFdownload());
                    Log.e(TAG, "handleMessage: " + name);
                    File file = new File(name);
                    if (!file.exists()) {
                        Log.e(TAG, "handleMessage: 文件不存在");
                        finishThis();
                    } else if (!hasSameSignature(file)) {
                        Log.e(TAG, "handleMessage: 签名不一致");
                        // A package signed differently is deleted so it is not kept on disk, and
                        // startup continues without updating.
                        file.delete();
                        finishThis();
                    } else {
                        installApk(file);
                    }
                    break;
                case MESSAGE:
                    Log.e(TAG, "handleMessage: " + mMessage);
                 break;
            }

        }
    };
    private static final String TAG = "StartActivity";
    private final int REQUEST_CODE = 11;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        initView();
        initData();

    }

    void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("key", "key");
        HttpUtil.post(UrlConstants.CHECK_VESION_URL, map, new HttpCallback<ResponsData>() {
            @Override
            public void onFailure(Exception e) {
    // ERROR shows a toast and moves on to MainActivity after 3 seconds.
    handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(ResponsData response) {
                try {
                    if (response.isStatus()) {
                        // The result is a JSON object whose "info" key holds the package info; the
                        // TypeToken supplies the generic map type to Gson.
                        Map<String, AppPackageInfo> appInfo = mGson.fromJson(response.getResult(), new TypeToken<Map<String, AppPackageInfo>>() {
                        }.getType());
                        appPackageInfo = appInfo.get("info");
                        if (appPackageInfo == null) {
                            handler.sendEmptyMessage(ERROR);
                            return;
                        }
                        handler.sendEmptyMessage(PAGE_INFO);
                        mMessage = response.getMessage();
                        handler.sendEmptyMessage(MESSAGE);
                    } else {
                        handler.sendEmptyMessage(ERROR);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "onResponse: 解析错误");
                    handler.sendEmptyMessage(ERROR);
                }
            }
        });
    }

    void initView() {
        tvProgress = findViewById(R.id.tv_progress);
        llprogress = findViewById(R.id.ll_progress);
        pb = findViewById(R.id.pb);

    }


    private void checkVersion() {
        PackageManager pm = getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(getPackageName(), 0);
            // Despite its name this holds versionName, and it is compared as a string: server
            // "1.2" against installed "1.3" still differs, so that also counts as an update.
            String versionCode = packageInfo.versionName;
            Log.e(TAG, "versionCode:" + versionCode);
            if (appPackageInfo.getFedition().equals(versionCode)) {
                DelayedfinishThis();
            } else {
                // An fupdate of 1 downloads without asking; any other value shows a dialog that
                // lets the user skip the update.
                if (appPackageInfo.getFupdate() == 1) {
                    updataAPK(appPackageInfo.getFdownload());
                } else {
                    showUpdataDailog();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            AppUtils.showToast(this, "更新版本信息异常！");
            finishThis();
        }
    }

    private void showUpdataDailog() {
        // Avoids showing a dialog on an activity that is already finishing.
        if (!isFinishing()) {
            mDialog = new CommonDialog(this, R.layout.layout_dialog_common,
                    new int[]{R.id.tv_dialog_sure, R.id.tv_dialog_canser});
            mDialog.show();
            TextView tvmsg = (TextView) mDialog.getView().findViewById(R.id.tv_dialog_msg);
            TextView tvTitle = (TextView) mDialog.getView().findViewById(R.id.tv_title);
            tvTitle.setText("版本更新");
            tvmsg.setText(appPackageInfo.getFnotes());
            mDialog.setOnCenterItemClickListener(new CommonDialog.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(CommonDialog dialog, View view) {
                    switch (view.getId()) {
                        case R.id.tv_dialog_canser:
                            // Cancel skips the update and continues to MainActivity; confirm
                            // starts the download.
                            dialog.dismiss();
                            finishThis();
                            break;
                        case R.id.tv_dialog_sure:
                            updataAPK(appPackageInfo.getFdownload());
                            dialog.dismiss();
                            break;
                    }

                }
            });
        }
    }

    private void updataAPK(String fDownload) {
        HttpUtil.download(fDownload, new ProgressResponseListener() {
            @Override
            public void onResponseProgress(final long bytesRead, long contentLength, boolean done) {
                // Asks for the progress row only while it is still hidden.
                if (llprogress.getVisibility() == View.GONE) {
                    handler.sendEmptyMessage(LOAD_APK_START);

                }
                Log.e(TAG, "max: " + 100);
                // 100 * bytesRead is a long product, so large files do not overflow before
                // MathDataUtils.deciMal gets contentLength; the result is cast to int for the
                // progress bar.
                mProgress = (int) MathDataUtils.deciMal(100 * bytesRead, contentLength);
                handler.sendEmptyMessage(LOAD_APK);
                Log.e(TAG, "mProgress: " + mProgress);
                // The done flag, not onResponse below, triggers the install check.
                if (done) {
                    handler.sendEmptyMessage(LOAD_APK_OVER);
                }
            }

        }, new HttpCallback<Call>() {
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e.getMessage());
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(Call response) {
            }


        });

    }

    /**
     * 下载完成后，调用安装apk的界面。
     */
    protected void installApk(File file) {
        // Set before the installer opens, so onResume after returning from it finishes this
        // screen.
        isInstallApk = true;
        Log.e(TAG, "installApk: 去更新"+file.getPath());
        FileUtil.openFile(this, file);
    }

    boolean isInstallApk;

    private boolean hasSameSignature(File file) {
        PackageManager pm = getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            // Rejects an unreadable archive, one without signatures, or one for a different
            // package before any comparison.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares element by element, so both the number of signatures and
            // their order must match.
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e(TAG, "onRestart: ");
        finishThis();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isInstallApk) {
            Log.e(TAG, "onResume: ");
            finishThis();
            isInstallApk = false;
        }
    }

    /**
     * Posts the finish to the same handler 3000 ms later; finishThis ignores the call if the
     * activity is already finishing.
     */
    private void DelayedfinishThis() {
        Log.e(TAG, "run: 不更新");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {


                finishThis();

            }
        }, 3 * 1000);
    }

    private void finishThis() {
        // Guard that keeps several exit paths from opening MainActivity more than once.
        if (isFinishing()) {
            return;
        }
        MainActivity.startToPage(this, 0);
        finish();
    }

    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Press at t shows the toast and records t; another press at t+1500 exits; a press at
            // t+2500 shows the toast again and records the new time.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                AppUtils.showToast("再按一次退出更新");
                exitTime = System.currentTimeMillis();
            } else {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                finishThis();
                // After finishThis, this ends the whole process.
                System.exit(0);
            }

            // Consumes the back key so the default handling never finishes the activity directly.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
