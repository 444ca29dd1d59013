package dalneria.gingkgoschool.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import dalneria.gingkgoschool.R;

/**
 * A centred dialog showing layoutRes. Clicks on each view in clickIds go to the listener with the
 * clicked view; the dialog never closes itself on those clicks, the listener dismisses it.
 */
public class CommonDialog extends Dialog implements View.OnClickListener {
    private final View mView;
    private OnCenterItemClickListener mListener;

    public CommonDialog(Context context, int layoutRes, int[] clickIds) {
        super(context, R.style.dialog_custom);
        mView = View.inflate(context, layoutRes, null);
        for (int id : clickIds) {
            View v = mView.findViewById(id);
            if (v != null) {
                v.setOnClickListener(this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mView);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // 80% of the screen width, height as the layout needs.
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The inflated layout, for looking up its texts.
     */
    public View getView() {
        return mView;
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.OnCenterItemClick(this, v);
        }
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(CommonDialog dialog, View view);
    }
}
