/*
 * Hosts a page inside a shared frame. onCreate inflates the common base layout and places the
 * subclass's contentView layout inside rl_base. It then binds views with ButterKnife and calls
 * initData before initView, so subclasses can count on bound views and on that order. Each
 * instance registers with NetChangeReceiver while it is alive and swaps its content for a
 * no-network panel when the connection is down, checked on resume and on each change event. It
 * also offers a loading dialog, a short-lived popup and a two-button confirm dialog for
 * subclasses.
 */
package dalneria.gingkgoschool.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.broadcast_receiver.NetChangeReceiver;
import dalneria.gingkgoschool.ui.view.CommonDialog;
import dalneria.gingkgoschool.ui.view.CommonPopWindow;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.NetworkUtil;
import dalneria.gingkgoschool.utils.WindowHelp;

public abstract class CommonBaseActivity extends Activity implements NetChangeReceiver.EventHandler, View.OnClickListener {
    Dialog loadDialog;
    /**
     * Shared Gson instance that subclasses use to turn beans into JSON for intents.
     */
    Gson mGson = new Gson();
    private String TAG = "AppCompatBaseActivity";
    private View contentView;
    RelativeLayout rlBaseView;
    View llNetwork;


    /**
     * setContentView之前调用
     */
    public void beforInitWindon() {
    }

    /**
     * setContentView之后调用
     */
    public void afterInitWindon() {
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so a subclass can adjust the window before any content is
        // set.
        beforInitWindon();
        super.onCreate(savedInstanceState);
        WindowHelp.StatusBarLightMode(this);
        setContentView(R.layout.activity_common_base);
        addView();
        // Binding runs after addView has inserted the subclass layout; otherwise its @Bind views
        // would not be found.
        ButterKnife.bind(this);
        afterInitWindon();
        initData();
        initView();

    }

    private void addView() {
        // Registration is undone in onDestroy; without that, the static receiver list would keep
        // this activity after it closes.
        NetChangeReceiver.ehList.add(this);
        contentView = View.inflate(this, contentView(), null);
        rlBaseView = findViewById(R.id.rl_base);
        llNetwork = findViewById(R.id.ll_no_network);
        findViewById(R.id.tv_set_net).setOnClickListener(this);
        rlBaseView.addView(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    }


    // 视图id
    public abstract int contentView();

    // 在这里初始化数据
    public abstract void initData();

    // 初始化页面
    public abstract void initView();


    /**
     * 显示加载框
     */
    public void showDialog(String content) {
        // Each call builds a new dialog and overwrites loadDialog, so hideDialog dismisses only
        // the most recent one.
        loadDialog = AppUtils.initdialog(this, false, content);
        loadDialog.show();
    }


    /**
     * 隐藏加载框
     */
    public void hideDialog() {
        // A second call does nothing because the reference is cleared after dismissal.
        if (loadDialog != null) {
            loadDialog.dismiss();
            loadDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume because connectivity may change while the page is in the
        // background.
        llNetwork.setVisibility(NetworkUtil.isNetworkConnected(this) ? View.GONE : View.VISIBLE);
        contentView.setVisibility(NetworkUtil.isNetworkConnected(this) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNetChange(boolean isNetConnected) {
        Log.e(TAG, "isNetConnected: " + isNetConnected);
        if (!isNetConnected) {
            AppUtils.showToast(getResources().getString(R.string.net_error_tip));
        }
        llNetwork.setVisibility(isNetConnected ? View.GONE : View.VISIBLE);
        contentView.setVisibility(isNetConnected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // In the base class only tv_set_net gets this listener, and it opens the system Wi-Fi
        // settings.
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void showPop(View rvRoot, Activity context, String msg) {
        final CommonPopWindow popWindow = new CommonPopWindow(context, msg);
        popWindow.showAtLocation(rvRoot, Gravity.CENTER, 0, 0);
        // The Handler uses the calling thread's looper, so showPop must be called from a looper
        // thread such as the main thread. The popup closes after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                popWindow.dismiss();
            }
        }, 1000);
    }

    /**
     * 显示普通通用对话框
     */
    public void showCommonDialog(String t, String m, String b, String ok, final OnCommonDialogListener listener) {
        // Empty or null text arguments keep the layout's default text; b is the cancel label and
        // ok the confirm label.
        final CommonDialog dialog = new CommonDialog(this, R.layout.layout_dialog_common, new int[]{R.id.tv_dialog_sure, R.id.tv_dialog_canser});
        dialog.show();
        TextView tvMsg = (TextView) dialog.getView().findViewById(R.id.tv_dialog_msg);
        TextView tvTitle = (TextView) dialog.getView().findViewById(R.id.tv_title);
        TextView tvSure = (TextView) dialog.getView().findViewById(R.id.tv_dialog_sure);
        TextView tvCancal = (TextView) dialog.getView().findViewById(R.id.tv_dialog_canser);
        if (!TextUtils.isEmpty(t)) {
            tvTitle.setText(t);
        }
        if (!TextUtils.isEmpty(m)) {
            tvMsg.setText(m);
        }
        if (!TextUtils.isEmpty(ok)) {
            tvSure.setText(ok);
        }
        if (!TextUtils.isEmpty(b)) {
            tvCancal.setText(b);
        }
        dialog.setOnCenterItemClickListener(new CommonDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CommonDialog dialog, View view) {
                // The listener learns only which button was pressed, true for tv_dialog_sure. The
                // dialog is dismissed only when a listener was passed.
                if (listener != null) {
                    listener.selector(view.getId() == R.id.tv_dialog_sure ? true : false);
                    dialog.dismiss();
                }
            }
        });

    }


    public interface OnCommonDialogListener {
        void selector(boolean isSure);
    }


    @Override
    protected void onDestroy() {
        // Leaves the network listener list and unbinds the views after the framework teardown.
        super.onDestroy();
        NetChangeReceiver.ehList.remove(this);
        ButterKnife.unbind(this);
    }
}
