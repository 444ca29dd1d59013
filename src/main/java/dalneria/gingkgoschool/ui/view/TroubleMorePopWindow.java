/*
 * A small menu popup with four entries: call service, open main page 0, open main page 4, and
 * share. The call entry asks PermissionHelper for CALL_PHONE with request code 1 and closes the
 * menu. The phone is dialled through BusinessUtil, either from onSuccessful or from
 * onRequestPermissionsResult when a granted code-1 result is passed to it. Share is handed to the
 * optional OnPopItemClickListener. Every entry dismisses the popup.
 */
package dalneria.gingkgoschool.ui.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.helper.PermissionHelper;
import dalneria.gingkgoschool.ui.activity.MainActivity;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.BusinessUtil;

public class TroubleMorePopWindow extends PopupWindow implements View.OnClickListener, PermissionHelper.OnPermissionsResultListener {
    private View conentView;
    private Activity context;
    /**
     * This listener is optional. When it is null, the share entry only closes the popup.
     */
    OnPopItemClickListener mListener;

    public TroubleMorePopWindow(Activity context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.layout_pop_cloud_rank, null);
        setContentView(conentView);
        // 设置弹窗的width、height
        setWidth((int) context.getResources().getDimension(R.dimen.x240));
        setHeight((int) context.getResources().getDimension(R.dimen.x340));
        // 设置弹窗可获得焦点
        setFocusable(true);
        setOutsideTouchable(true);
        this.update();
        ColorDrawable dw = new ColorDrawable(0x00);
        // 设置弹窗的背景
        setBackgroundDrawable(dw);
        // 设置弹窗的动画
        setAnimationStyle(R.style.popwin_anim_style);
        initView();
    }

    private void initView() {
        conentView.findViewById(R.id.tv_pop_service).setOnClickListener(this);
        conentView.findViewById(R.id.tv_pop_main).setOnClickListener(this);
        conentView.findViewById(R.id.tv_pop_mine).setOnClickListener(this);
        conentView.findViewById(R.id.tv_pop_share).setOnClickListener(this);
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pop_service:
                call();
                break;
            case R.id.tv_pop_main:
                // The page indexes 0 and 4 are passed unchanged to MainActivity.startToPage. The
                // popup closes after the new page is requested.
                MainActivity.startToPage(context, 0);
                dismiss();
                break;
            case R.id.tv_pop_mine:
                MainActivity.startToPage(context, 4);
                dismiss();
                break;
            case R.id.tv_pop_share:
                if (null != mListener) {
                    mListener.share();
                }
                dismiss();
                break;
        }
    }

    /**
     * 拨打电话
     */
    public void call() {
        // Request code 1 is the only code that onRequestPermissionsResult acts on. The menu closes
        // at once, without waiting for the permission outcome, and the dial later uses the stored
        // Activity.
        PermissionHelper.getInstance(context, Manifest.permission.CALL_PHONE, 1, this);
        dismiss();
    }

    @Override
    public void onSuccessful(String permiss) {
        BusinessUtil.getInstance().callPhone(context);
    }

    /**
     * This is not an Android callback override, so it acts only on results passed to it. Other
     * request codes are ignored. An empty result or a denial shows a toast instead of dialling.
     */
    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            BusinessUtil.getInstance().callPhone(context);
            } else {
                AppUtils.showToast("Permission Denied");
            }
        }
    }

    public interface OnPopItemClickListener {
        void share();
    }

    public void setOnPopItemClickListener(OnPopItemClickListener mListener) {
        this.mListener = mListener;
    }
}
