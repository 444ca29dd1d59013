/*
 * Full-screen popup listing cancel reasons, where confirming reports the chosen reason's id to an
 * OnReasonListener. The constructor clears each reason's selection flag, then initView sets up the
 * window and finds the list and buttons, and initData attaches CancalReasonAdapter. initData must
 * run after initView because it uses listReason. The adapter's getCurBean is read as the current
 * choice, and confirm refuses to close until one exists.
 */
package dalneria.gingkgoschool.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.CancelReasonBean;
import dalneria.gingkgoschool.ui.adapter.CancalReasonAdapter;
import dalneria.gingkgoschool.utils.AppUtils;

public class CancalReasonPop extends PopupWindow implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Context mContext;
    private View conentView;
    private CancalReasonAdapter mAdapter;
    ListView listReason;
    private List<CancelReasonBean> mData;
    /**
     * Optional; when null, confirm still dismisses but reports nothing.
     */
    OnReasonListener mListener;

    /**
     * Every bean in the caller's list has its selector flag set to false, so reused beans start
     * unselected; these objects are changed in place.
     */
    public CancalReasonPop(Activity context, List<CancelReasonBean> bean) {
        conentView = ((LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_cancel_reason, null);
        mContext = context;
        mData = bean;
        for (CancelReasonBean reason : mData) {
            reason.setSelector(false);
        }
        initView();
        initData();

    }

    private void initView() {
        setContentView(conentView);
        // Width and height come from AppUtils for the given activity, and the popup neither takes
        // focus nor closes when touched outside.
        setWidth(AppUtils.getWidth((Activity) mContext));
        setHeight(AppUtils.getHeight((Activity) mContext));
        setFocusable(false);
        setOutsideTouchable(false);
        this.update();
        ColorDrawable dw = new ColorDrawable(0000000000);
        this.setBackgroundDrawable(dw);
        listReason = conentView.findViewById(R.id.list_cancal_reason);
        conentView.findViewById(R.id.tv_cancel_btn).setOnClickListener(this);
        conentView.findViewById(R.id.tv_confirm_btn).setOnClickListener(this);
    }


    private void initData() {
        mAdapter = new CancalReasonAdapter(mContext, mData, R.layout.item_cancal_reason);
        listReason.setAdapter(mAdapter);
        listReason.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_btn:
                // A null current bean means no reason has been picked, so a toast prompts for one
                // and the popup stays open.
                if (mAdapter.getCurBean() == null) {
                    AppUtils.showToast("请选择取消原因");
                    return;
                }
                if (mListener != null)
                    mListener.trounle(mAdapter.getCurBean().getReason_id());
                dismiss();
                break;
            case R.id.tv_cancel_btn:
                // Cancel closes without notifying the listener.
                dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    public interface OnReasonListener {
        void trounle(String reasonId);
    }

    public void setOnReasonListener(OnReasonListener mListener) {
        this.mListener = mListener;
    }
}
