/*
 * Full-screen popup for choosing one sub-fault of a FaultListBean. The title and a scrollable note
 * come from the bean, and its child TroubleBeans fill a list through PhoneTroubleChildAdapter,
 * whose curBean holds the pending pick. Each child carries two flags: sureSeletor marks the
 * confirmed choice and seletor the displayed one. Sure moves the confirmed flag to the adapter's
 * pick and reports it to the listener; cancel clears only the pending pick's display flag.
 */
package dalneria.gingkgoschool.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.FaultListBean;
import dalneria.gingkgoschool.bean.TroubleBean;
import dalneria.gingkgoschool.ui.adapter.PhoneTroubleChildAdapter;
import dalneria.gingkgoschool.utils.AppUtils;

public class PhoneTroublePop extends PopupWindow implements View.OnClickListener {
    TextView tvTitle;
    ListView listTrouble;
    TextView tvNote;

    private View conentView;
    private Context mContext;
    private FaultListBean mFaultListBean;
    private List<TroubleBean> mData;
    private PhoneTroubleChildAdapter mAdapter;
    /**
     * Holds the child confirmed when the popup opened, and later the one confirmed by sure.
     */
    TroubleBean curBean;

    public PhoneTroublePop(Activity context, FaultListBean bean) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.layout_trouble_dialog,
                null);
        mContext = context;
        mFaultListBean = bean;
        mData = new ArrayList<>();
        // initView must run first, because initData writes to the views that initView looks up.
        initView();
        initData();
    }


    private void initView() {
        this.setContentView(this.conentView);
        this.setWidth(AppUtils.getWidth((Activity) mContext));
        this.setHeight(AppUtils.getHeight((Activity) mContext));

        this.setFocusable(false);
        this.setOutsideTouchable(false);
        this.update();

        ColorDrawable dw = new ColorDrawable(0x00);
        this.setBackgroundDrawable(dw);


        tvTitle = conentView.findViewById(R.id.tv_title);
        listTrouble = conentView.findViewById(R.id.list_trouble);
        tvNote = conentView.findViewById(R.id.tv_note);

        conentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        conentView.findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    private void initData() {
        tvTitle.setText(mFaultListBean.getFault());
        tvNote.setText(mFaultListBean.getNote());
        tvNote.setMovementMethod(ScrollingMovementMethod.getInstance());
        // mData is a new list, but it holds the same TroubleBean objects as the bean, so flag
        // changes made here show up in the bean.
        mData.clear();
        mData.addAll(mFaultListBean.getChild());

        // Resets each displayed selection to the confirmed one, discarding any pending pick left
        // over from an earlier popup; if several children are confirmed, the last one becomes
        // curBean.
        for (TroubleBean bean : mData) {
            if (bean.isSureSeletor()) {
                curBean = bean;
            }
            bean.setSeletor(bean.isSureSeletor());
        }

        mAdapter = new PhoneTroubleChildAdapter(mContext, mData, R.layout.item_trouble_child);
        listTrouble.setAdapter(mAdapter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Confirmed flags are untouched, so a popup built later from the same bean shows
                // the earlier confirmed child again.
                if (mAdapter.curBean != null) {
                    mAdapter.curBean.setSeletor(false);
                }
                dismiss();
                break;

            case R.id.tv_sure:
                // The old confirmed flag is cleared only when there is a new pick; if the pick is
                // the same child, it is set back to true just below.
                if (curBean != null && mAdapter.curBean != null) {
                    curBean.setSureSeletor(false);
                }
                if (mAdapter.curBean == null) {
                    // With no pending pick, a prompt is shown and the popup stays open.
                    AppUtils.showToast("请选择故障类型");
                    return;
                } else {
                    curBean = mAdapter.curBean;
                    curBean.setSureSeletor(true);
                }
                if (mListener != null) {
                    mListener.trounle(curBean);
                }
                dismiss();
                break;
        }
    }

    public interface OnTroubleListener {
        void trounle(TroubleBean trouble);
    }

    OnTroubleListener mListener;

    public void setOnTroubleListener(OnTroubleListener mListener) {
        this.mListener = mListener;
    }

}
