/*
 * Base screen that wraps each subclass layout in a shared frame with a toolbar and a no-network
 * panel. onCreate loads the frame, inflates the subclass layout into it, binds views, then calls
 * the subclass hooks. The screen registers with NetChangeReceiver, so network changes swap the
 * content and the no-network panel. It also offers a loading dialog, a short centered popup and a
 * two-button dialog, plus optional EventBus delivery through event(), with registration chosen by
 * isRegisterEvent.
 */
package com.oblaria.baselibrary.ui.activity;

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
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblaria.baselibrary.R;
import com.oblaria.baselibrary.common.event_bus.EventBusBean;
import com.oblaria.baselibrary.helper.WindowHelp;
import com.oblaria.baselibrary.ui.broadcast_receiver.NetChangeReceiver;
import com.oblaria.baselibrary.utils.AppUtils;
import com.oblaria.baselibrary.utils.NetworkUtil;
import com.oblaria.baselibrary.view.BaseToolbar;
import com.oblaria.baselibrary.view.CommonDialog;
import com.oblaria.baselibrary.view.CommonPopWindow;
import com.oblaria.baselibrary.view.swipe_back.SwipeBackActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class AppCompatBaseActivity extends SwipeBackActivity implements NetChangeReceiver.EventHandler, View.OnClickListener {

    private CommonPopWindow mPopWindow;   //内部弹窗
    public static void start(Context startContext, Class<?> cls) {
        Intent intent = new Intent(startContext, cls);
        startContext.startActivity(intent);
    }

    public Context mContext;
    public Dialog loadDialog;
    public Gson mGson = new Gson();
    private View contentView;
    public RelativeLayout rlBaseView;
    public View  llNetwork,viewLine;
    /**
     * Runtime class name, so each subclass logs under its own name.
     */
    public String TAG = getClass().getName();
    /**
     * Must be true by the end of onCreate for EventBus registration to happen, e.g. set in a field
     * initializer or in beforSetView; onDestroy reads it again to unregister.
     */
    public boolean isRegisterEvent;
    public BaseToolbar mToolbar;
    /**
     * Read once in addView; true puts the content below the toolbar, while false removes that
     * rule.
     */
    public boolean mIsLinearLayout=true;

    public abstract int contentView();

    public abstract void initView(BaseToolbar baseTitleBar);

    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hook that runs before any layout is set.
        beforSetView();
        setContentView(R.layout.activity_base);
        viewLine=findViewById(R.id.view_line);

        // Must come before ButterKnife.bind so the subclass views exist when they are bound.
        addView();   // 先设置好base_view，activity_base-----再在此基础上添加子类各自的布局文件
        ButterKnife.bind(this);
        WindowHelp.StatusBarLightMode(this);
        afterInitWindon();
        // initData runs before initView, so subclass code in initData cannot rely on views set up
        // in initView.
        initData();
        initView(mToolbar);
        if (isRegisterEvent) {
            EventBus.getDefault().register(this);
        }
    }

    public void beforSetView() {
    }

    /**
     * 在基础布局上添加子类的内容布局，并监听网络变化
     */
    private void addView() {
        // Adds this screen to the receiver's shared list; onDestroy removes it.
        NetChangeReceiver.ehList.add(this);
        mContext = this;
        contentView = View.inflate(this, contentView(), null);  // 获取子类的布局
        rlBaseView = (RelativeLayout) findViewById(R.id.rl_base);
        mToolbar = (BaseToolbar) findViewById(R.id.toolbar);
        llNetwork = findViewById(R.id.ll_no_network);
        findViewById(R.id.tv_set_net).setOnClickListener(this);
        // The child fills rl_base; onResume and onNetChange toggle its visibility.
        rlBaseView.addView(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT); //把子类布局添加到rl_base中
        setLinearLayout(mIsLinearLayout);
    }

    public void setLinearLayout(boolean isLinearLayout) {
         /*动态设置子控件的属性*/
        RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) rlBaseView.getLayoutParams();
        if (isLinearLayout) {
            rlParams.addRule(RelativeLayout.BELOW, mToolbar.getId());   //内容布局位于标题栏之下
        }else{
            rlParams.removeRule(RelativeLayout.BELOW);     //去除位于标题栏之下的规则
        }
        rlBaseView.setLayoutParams(rlParams);

    }

    public void afterInitWindon() {
    }

    public void showDialog(String message) {
        // Each call replaces loadDialog, so only the latest dialog can be closed through
        // hideDialog.
        loadDialog = AppUtils.initdialog(this, false, message);
        loadDialog.show();
    }

    public void hideDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
            loadDialog = null;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // When connected, the no-network panel is hidden and the content shown; when disconnected,
        // the reverse.
        llNetwork.setVisibility(NetworkUtil.isNetworkConnected(this)? View.GONE:View.VISIBLE);
        contentView.setVisibility(NetworkUtil.isNetworkConnected(this)? View.VISIBLE:View.GONE);
    }

    @Override
    public void onNetChange(boolean isNetConnected) {
        Log.e(TAG, "isNetConnected: " + isNetConnected);
        // Only a lost connection shows a toast; both cases toggle the panels as onResume does.
        if (!isNetConnected){
            AppUtils.showToast(getResources().getString(R.string.net_error_tip));
        }
        llNetwork.setVisibility(isNetConnected? View.GONE:View.VISIBLE);
        contentView.setVisibility(isNetConnected? View.VISIBLE:View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Ignores which view was clicked, so any view given this activity as its listener opens
        // Wi-Fi settings.
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));  //跳转到WiFi设置界面
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * @Description: 居中显示提示弹窗，延时自动关闭
     */
    public void showPop(View rvRoot, Activity context, String msg, PopupWindow.OnDismissListener listener) {
        mPopWindow = new CommonPopWindow(context, msg);
        mPopWindow.showAtLocation(rvRoot, Gravity.CENTER, 0, 0);


        // After 500 ms the popup is dismissed unless the given activity was destroyed; the
        // runnable reads mPopWindow when it runs, so it closes the popup shown most recently.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!context.isDestroyed()){
                    mPopWindow.dismiss();
                }
            }
        }, 500);    //延时关闭
        // Set after showing but before the delayed dismiss runs, so the listener still sees that
        // dismissal.
        if (listener != null) {
            mPopWindow.setOnDismissListener(listener);
        }
    }

    /**
     * @Description: 通用的对话框
     */
    public void showCommonDialog( String titel, String msg, String cancal, String confin, OnCommonDialogListener listener) {
        CommonDialog dialog = new CommonDialog(this, R.layout.layout_dialog_common, new int[]{R.id.tv_dialog_sure, R.id.tv_dialog_canser});
        dialog.show();

        TextView tvMsg = dialog.getView().findViewById(R.id.tv_dialog_msg);
        TextView tvTitle = dialog.getView().findViewById(R.id.tv_title);
        TextView tvSure = dialog.getView().findViewById(R.id.tv_dialog_sure);
        TextView tvCancal = dialog.getView().findViewById(R.id.tv_dialog_canser);

        // Empty or null texts keep the layout's own defaults.
        if(!TextUtils.isEmpty(titel)){
            tvTitle.setText(titel);
        }
        if(!TextUtils.isEmpty(msg)){
            tvMsg.setText(msg);
        }
        if(!TextUtils.isEmpty(confin)){
            tvSure.setText(confin);
        }
        if(!TextUtils.isEmpty(cancal)){
            tvCancal.setText(cancal);
        }

        dialog.setOnCenterItemClickListener(new CommonDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CommonDialog dialog, View view) {
                // With a null listener, a click neither reports a choice nor dismisses the dialog.
                if (listener!=null){
                    // True only for the sure button; the cancel button gives false.
                    listener.selector(view.getId()==R.id.tv_dialog_sure?true:false);
                    dialog.dismiss();
                }

            }
        });
    }
    public interface OnCommonDialogListener{
        public void selector(boolean isSure);    // 是否点击了确认按钮
    }



    /*以下是EvenBus*/
    @Subscribe
    public void eventBus(EventBusBean bean) {
        // Subscriber method for the default bus; subclasses override event() rather than this one.
        event(bean);
    }

    public void event(EventBusBean bean) {//子类重写处理事件
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the popup does not outlive the screen.
        if (mPopWindow!=null&&mPopWindow.isShowing()){
            mPopWindow.dismiss();
        }
        super.onDestroy();
        NetChangeReceiver.ehList.remove(this);
        ButterKnife.unbind(this);
        // Mirrors the registration in onCreate.
        if (isRegisterEvent) {
            EventBus.getDefault().unregister(this);
        }

    }
}
