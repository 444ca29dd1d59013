/*
 * Base class for the app's fragments. onCreateView inflates the subclass layout, binds ButterKnife
 * views, then calls afterInitWindon, initData and initView in that order, and onDestroy unbinds
 * the views again. It also offers helpers for a loading dialog, a confirm dialog and a popup that
 * closes itself. mActivity is set in onAttach and must exist before onCreateView, because
 * inflation and every dialog helper use it.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.ui.activity.AppCompatBaseActivity;
import dalneria.gingkgoschool.ui.view.CommonDialog;
import dalneria.gingkgoschool.ui.view.CommonPopWindow;
import dalneria.gingkgoschool.utils.AppUtils;

public abstract class BaseFragment extends Fragment {
    View curClick;
    Dialog loadDialog;
    public Gson gson;
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; it runs before onCreateView, so
        // later steps can rely on mActivity.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        gson = new Gson();
        // The view is inflated against the container for layout params but not attached, since the
        // fragment manager adds the returned view itself.
        View view = LayoutInflater.from(mActivity).inflate(getLayoutId(), container, false);
        // Binding comes before afterInitWindon, initData and initView, so the @Bind fields are
        // already non-null inside them.
        ButterKnife.bind(this, view);
        afterInitWindon();

        //加载数据
        initData();
        // initView runs after initData, so any data list created in initData already exists when
        // initView builds adapters around it.
        initView(view, savedInstanceState);
        return view;
    }

    public void afterInitWindon() {

    }

    /**
     * @param msg 显示dia
     */
    public void showDialog(String msg) {
        // Each call replaces loadDialog with a new dialog, so hideDialog dismisses only the most
        // recently shown one.
        loadDialog = AppUtils.initdialog(mActivity, false, msg);
        loadDialog.show();
    }


    public void hideDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
            // Clearing the field makes a second hideDialog call do nothing.
            loadDialog = null;
        }

    }
    /**
     * Called from onCreateView after view binding and before initView.
     */
    protected abstract void initData();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding sets the bound view fields back to null, as the generated binders' unbind
        // methods do.
        ButterKnife.unbind(this);
    }
    /**
     * Layout resource that onCreateView inflates for this fragment.
     */
    public abstract int getLayoutId();

    public abstract void initView(View view, @Nullable Bundle savedInstanceState);

    /**
     * Yes/no callback: isSure is true when the confirm button was chosen.
     */
    public interface OnCommonDialogListener {
        void selector(boolean isSure);
    }
    /**
     * A null or empty title, message or button text leaves that view's text from the layout
     * unchanged.
     */
    public void showCommonDialog(String titel, String msg, String canelText, String sureText, final AppCompatBaseActivity.OnCommonDialogListener listener) {
        CommonDialog mDialog = new CommonDialog(mActivity, R.layout.layout_dialog_common,
                new int[]{R.id.tv_dialog_sure, R.id.tv_dialog_canser});

        mDialog.show();
        TextView tvMsg = (TextView) mDialog.getView().findViewById(R.id.tv_dialog_msg);
        TextView tvTitle = (TextView) mDialog.getView().findViewById(R.id.tv_title);
        TextView tvSure = (TextView) mDialog.getView().findViewById(R.id.tv_dialog_sure);
        TextView tvCancal = (TextView) mDialog.getView().findViewById(R.id.tv_dialog_canser);
        if (!TextUtils.isEmpty(titel)) {
            tvTitle.setText(titel);
        }
        if (!TextUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
        }
        if (!TextUtils.isEmpty(sureText)) {
            tvSure.setText(sureText);
        }
        if (!TextUtils.isEmpty(canelText)) {
            tvCancal.setText(canelText);
        }
        mDialog.setOnCenterItemClickListener(new CommonDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CommonDialog dialog, View view) {
                if (listener != null) {
                    // Only a click on tv_dialog_sure yields true; a click on any other registered
                    // button, here tv_dialog_canser, yields false.
                    listener.selector(view.getId() == R.id.tv_dialog_sure);
                    dialog.dismiss();
                }

            }
        });
    }

    /**
     * 显示
     */
    public void showCommonPop(View rootView, Activity activity, String msg) {
        final CommonPopWindow popWindow = new CommonPopWindow(activity, msg);
        popWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        // new Handler() binds to the calling thread's Looper, so this method must be called from a
        // thread that has one, normally the UI thread.
        Handler handler =  new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                 popWindow.dismiss();
            }
        };
        //延迟500毫秒执行
        handler.postDelayed(r, 500);
    }

}
