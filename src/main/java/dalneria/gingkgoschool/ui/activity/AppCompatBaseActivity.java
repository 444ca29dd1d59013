/*
 * Base screen that subclasses fill with their own layout. onCreate runs a fixed order: the
 * beforInitWindon hook, super.onCreate, an optional light status bar, then the shared
 * activity_base layout with the subclass layout from contentView() placed inside rl_base. After
 * that come ButterKnife binding, system bar colouring, the afterInitWindon hook, and finally
 * initData then initView. The activity registers in NetChangeReceiver.ehList so that onNetChange,
 * and onResume as well, swap between the no-network panel and the content; onDestroy undoes that
 * registration. It also provides a loading dialog, a short-lived centred popup and a two-button
 * confirm dialog.
 */
package dalneria.gingkgoschool.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.broadcast_receiver.NetChangeReceiver;
import dalneria.gingkgoschool.ui.view.CommonDialog;
import dalneria.gingkgoschool.ui.view.CommonPopWindow;
import dalneria.gingkgoschool.ui.view.swipe_back.SwipeBackActivity;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.NetworkUtil;
import dalneria.gingkgoschool.utils.WindowHelp;

/**
 * des:baseActivity
 */
public abstract class AppCompatBaseActivity extends SwipeBackActivity implements NetChangeReceiver.EventHandler, View.OnClickListener {
    public Gson mGson = new Gson();
    public View llNetwork;
    public RelativeLayout rlBaseView;
    /**
     * Holds the dialog from the latest showDialog call; hideDialog dismisses it and sets it back
     * to null.
     */
    public Dialog loadDialog;
    public Context mContext;
    private View contentView;
    private CommonPopWindow mPopWindow;
    private String TAG = "AppCompatBaseActivity";

    /**
     * Read twice in onCreate, both times after beforInitWindon, so a subclass that sets it to
     * false in that hook skips both the light status bar and the app_title system bar colour.
     */
    public boolean isDefaultColor = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        beforInitWindon();
        super.onCreate(savedInstanceState);
        if (isDefaultColor) {
            WindowHelp.StatusBarLightMode(this);
        }
        // The base layout must be set before addView, because addView looks up rl_base,
        // ll_no_network and tv_set_net inside it.
        setContentView(R.layout.activity_base);
        addView();
        // Binding happens after addView so the subclass views are already attached under rl_base
        // when their ids are looked up.
        ButterKnife.bind(this);
        if (isDefaultColor) {
            AppUtils.systembar(this, R.color.app_title, 1);
        }
        afterInitWindon();
        // initData runs before initView; ArticleDetailsActivity, for example, builds its adapter
        // in initData and attaches it to the grid in initView.
        initData();
        initView();
    }

    /**
     * onCreate 执行在 super.onCreate(savedInstanceState); 之前
     */
    public void beforInitWindon() {
    }

    /**
     * onCreate 执行在 super.onCreate(savedInstanceState); 之后
     */
    public void afterInitWindon() {

    }

    private void addView() {
        // The static list keeps a reference to this activity until onDestroy removes it.
        NetChangeReceiver.ehList.add(this);
        mContext = this;
        // Inflated without a parent, then added with -1 for both width and height, which is
        // MATCH_PARENT, so the content fills rl_base.
        contentView = View.inflate(this, contentView(), null);
        rlBaseView = findViewById(R.id.rl_base);
        llNetwork = findViewById(R.id.ll_no_network);
        findViewById(R.id.tv_set_net).setOnClickListener(this);
        rlBaseView.addView(contentView, -1, -1);
    }

    /**
     * 加载视图在此设置
     */
    public abstract int contentView();

    /**
     * 初始化数据在此进行
     */
    public abstract void initData();

    /**
     * 初始化VIEW在此进行
     */
    public abstract void initView();

    /**
     * 显示dialog
     *
     * @param msg
     */
    public void showDialog(String msg) {
        // Dismisses any earlier dialog first, so only the dialog from the most recent call is
        // shown and hideDialog closes it.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        loadDialog = AppUtils.initdialog(this, false, msg);
        loadDialog.show();
    }

    /**
     * 隐藏dialog
     *
     */
    public void hideDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
            loadDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the network check on every resume, so a change missed while paused is still
        // shown; the two views always get opposite visibility.
        llNetwork.setVisibility(NetworkUtil.isNetworkConnected(this) ? View.GONE : View.VISIBLE);
        contentView.setVisibility(NetworkUtil.isNetworkConnected(this) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNetChange(boolean isNetConnected) {
        Log.e(TAG, "isNetConnected: " + isNetConnected);
        if (!isNetConnected)
            AppUtils.showToast(getResources().getString(R.string.net_error_tip));
        llNetwork.setVisibility(isNetConnected ? View.GONE : View.VISIBLE);
        contentView.setVisibility(isNetConnected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The base registers itself only on tv_set_net, the button in the no-network panel, so
        // this opens the system Wi-Fi settings.
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 弹窗在 rootView 上面
     *
     * @param rvRoot
     * @param context
     * @param msg
     * @param onDismissListener
     */
    public void showPop(View rvRoot, Activity context, String msg, PopupWindow.OnDismissListener onDismissListener) {
        // Each call makes a new popup and records it in mPopWindow so onDestroy can close the
        // latest one; each popup closes itself after 500 ms.
        final CommonPopWindow popWindow = new CommonPopWindow(context, msg);
        mPopWindow = popWindow;
        mPopWindow.showAtLocation(rvRoot, Gravity.CENTER, 0, 0);
        // new Handler() uses the calling thread's looper, so this must be called on a thread that
        // has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the delayed dismiss once the given activity is destroyed, because that
                // activity's window is gone by then.
                if (!context.isDestroyed()) {
                    popWindow.dismiss();
                }
            }
        }, 500);
        if (onDismissListener != null) {
            mPopWindow.setOnDismissListener(onDismissListener);
        }
    }

    /**
     * Null or empty strings leave the layout's default text in place. The listener gets isSure
     * true when tv_dialog_sure is clicked, and false for the other registered id,
     * tv_dialog_canser.
     */
    public void showCommonDialog(String titel, String msg, String cancal, String confin, final OnCommonDialogListener listener) {
        CommonDialog commonDialog = new CommonDialog(this, R.layout.layout_dialog_common, new int[]{R.id.tv_dialog_sure, R.id.tv_dialog_canser});
        commonDialog.show();

        TextView tv_dialog_msg = (TextView) commonDialog.getView().findViewById(R.id.tv_dialog_msg);
        TextView tv_title = (TextView) commonDialog.getView().findViewById(R.id.tv_title);
        TextView tv_dialog_sure = (TextView) commonDialog.getView().findViewById(R.id.tv_dialog_sure);
        TextView tv_dialog_canser = (TextView) commonDialog.getView().findViewById(R.id.tv_dialog_canser);

        if (!TextUtils.isEmpty(titel))
            tv_title.setText(titel);
        if (!TextUtils.isEmpty(msg))
            tv_dialog_msg.setText(msg);
        if (!TextUtils.isEmpty(confin))
            tv_dialog_sure.setText(confin);
        if (!TextUtils.isEmpty(cancal))
            tv_dialog_canser.setText(cancal);

        commonDialog.setOnCenterItemClickListener(new CommonDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CommonDialog dialog, View view) {
                if (listener != null){
                    listener.selector(view.getId() == R.id.tv_dialog_sure);
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * 去登陆
     * @param context
     */
    public void showLoginDialog(Context context) {
        // Starts LoginActivity directly through its start helper; no dialog is shown.
        LoginActivity.start(context);
    }

    @Override
    protected void onDestroy() {
        /**
         * close popupwindow
         */
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
        // Unregistered before super.onDestroy so no network callback reaches the activity while it
        // is torn down; unbind then clears the bound view fields.
        NetChangeReceiver.ehList.remove(this);
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Callback for showCommonDialog; isSure tells the confirm button apart from the cancel button.
     */
    public interface OnCommonDialogListener{
        void selector(boolean isSure);
    }
}
