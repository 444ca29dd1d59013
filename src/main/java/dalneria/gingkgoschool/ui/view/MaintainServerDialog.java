/*
 * Full-screen, centered dialog that shows a ServerTelBean's title and time and handles confirm,
 * cancel and background clicks. The constructor only stores its inputs; the view is inflated and
 * bound in onCreate, so the bound fields are null before the dialog is first shown. Confirm is
 * enabled only when isTime is true, and it reports to OnCenterItemClickListener without
 * dismissing; cancel and the root background both dismiss.
 */
package dalneria.gingkgoschool.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.ServerTelBean;

/**
 * <p>文件描述：维保</p>
 */
public class MaintainServerDialog extends Dialog implements View.OnClickListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;

    ServerTelBean mData;
    @Bind(R.id.tv_server_time)
    TextView tvServerTime;
    @Bind(R.id.button_confirm)
    Button buttonConfirm;
    private View inflate;
    boolean isTime;

    /**
     * context must be an Activity, since onCreate casts it to read the display size; bean must be
     * non-null by the time the dialog is shown.
     */
    public MaintainServerDialog(Context context, ServerTelBean bean, boolean isTime, OnCenterItemClickListener listener) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.listener = listener;
        this.isTime = isTime;
        mData = bean;
    }


    private Context context;
    private OnCenterItemClickListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.bottom_menu_animation);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);

        // The fullscreen flag and the MATCH_PARENT layout make the window cover the screen; the
        // display-size width and height set below size it again.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        inflate = View.inflate(context, R.layout.layout_dialog_maintian_server, null);

        // Binding before setContentView works because ButterKnife searches the inflated tree
        // directly, not the window.
        ButterKnife.bind(this, inflate);
        setContentView(inflate);

        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is sized to the default display's full width and height in pixels.
        lp.width = display.getWidth();
        lp.height = display.getHeight();
        getWindow().setAttributes(lp);

        // A disabled button receives no clicks, so OnConfirmClick can fire only when isTime was
        // true.
        buttonConfirm.setEnabled(isTime);

        tvTitle.setText(mData.getTitle());


        tvServerTime.setText(mData.getTime());
    }

    @Override
    public void onClick(View v) {
        this.dismiss();
    }


    public interface OnCenterItemClickListener {
        void OnConfirmClick(MaintainServerDialog dialog);
    }

    @OnClick({R.id.rl_root, R.id.button_cancel, R.id.button_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_root:
                dismiss();
                break;

            case R.id.button_cancel:
                dismiss();
                break;

            // Confirm does not dismiss; the listener receives the dialog and decides what to do
            // with it.
            case R.id.button_confirm:
                if (listener != null) {
                    listener.OnConfirmClick(MaintainServerDialog.this);
                }
                break;


        }
    }

    /**
     * Besides registering the listener, this calls ButterKnife.unbind, which nulls tvTitle,
     * tvServerTime and buttonConfirm.
     */
    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        ButterKnife.unbind(this);
    }
}
