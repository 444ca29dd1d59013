/*
 * A generic dialog with up to three wheels whose items and starting positions the caller supplies.
 * A dialog is built through the static factory with a type that picks how many wheels show. The
 * caller then fills the wheels with the chained setters and registers a listener. The dialog keeps
 * no selection of its own: each wheel move and each button press is forwarded to the listener as a
 * position or a callback, and the listener decides when to dismiss.
 */
package com.oblaria.baselibrary.view.wheelpicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.oblaria.baselibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 选择轮播dialog
 */
public class WheelsDialog extends Dialog implements View.OnClickListener, WheelPicker.OnItemSelectedListener {

    /**
     * These type values are read in initView: 0 shows the first two wheels, 1 shows only the
     * first, and 3 shows all three. Any other value leaves the layout's own visibility unchanged.
     */
    public static final int TWO_WHEEL = 0;
    public static final int ONE_WHEEL = 1;
    public static final int THREE_WHEEL = 3;

    private WheelPicker FWheel;
    private WheelPicker CWheel;
    private WheelPicker TWheel;

    private List<String> fData = new ArrayList<>();
    private List<String> cData = new ArrayList<>();
    private List<String> tData = new ArrayList<>();
    private Context context ;

    private TextView mCancelBtn;
    private TextView mConfirmBtn;
    private int type;
    private IWheelOnClickListener listener;
    /**
     * Refers to the last dialog built by getIncene, and is cleared in onStop when that dialog
     * stops.
     */
    static WheelsDialog mWheelsDialog;

    private  WheelsDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The type is only stored here; initView reads it later, during onCreate.
     */
    private WheelsDialog(@NonNull Context context, int type) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        this.type = type;
    }

    /**
     * Each call builds a new dialog and stores it in the static field until that dialog stops.
     * The setters return the dialog they are called on, so chaining always reaches it.
     */
    public static WheelsDialog getIncene(Context context,int type){
        mWheelsDialog = new WheelsDialog(context,type);
        return mWheelsDialog;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wheels);
        setCanceledOnTouchOutside(false);
        initView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The identity check keeps an older dialog from clearing the field after a newer one has
        // replaced it.
        if (mWheelsDialog == this) {
            mWheelsDialog = null;
        }
    }

    private void initView() {
        FWheel = (WheelPicker) findViewById(R.id.father_wheel);
        CWheel = (WheelPicker) findViewById(R.id.child_wheel);
        TWheel = (WheelPicker) findViewById(R.id.three_wheel);
        mCancelBtn = (TextView) findViewById(R.id.tv_cancel);
        mConfirmBtn = (TextView) findViewById(R.id.tv_confirm);
        mCancelBtn.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
        FWheel.setOnItemSelectedListener(this);
        CWheel.setOnItemSelectedListener(this);
        TWheel.setOnItemSelectedListener(this);
        switch (type) {
            case TWO_WHEEL:
                FWheel.setVisibility(View.VISIBLE);
                CWheel.setVisibility(View.VISIBLE);
                TWheel.setVisibility(View.GONE);
                break;
            case ONE_WHEEL:
                FWheel.setVisibility(View.VISIBLE);
                CWheel.setVisibility(View.GONE);
                TWheel.setVisibility(View.GONE);
                break;
            case THREE_WHEEL:
                FWheel.setVisibility(View.VISIBLE);
                CWheel.setVisibility(View.VISIBLE);
                TWheel.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Neither button dismisses the dialog here, so the listener must do it. With no listener
        // set, both buttons do nothing.
        if (id == R.id.tv_cancel) {
            if (listener != null) {
                listener.cancel();
            }
        } else if (id == R.id.tv_confirm) {
            if (listener != null) {
                listener.confirm();
            }
        }
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        int id = picker.getId();
        // Only the position is forwarded; the listener maps it back into the list it supplied.
        if (id == R.id.father_wheel) {
            if (listener != null) {
                listener.fatherSelected(position);
            }
        } else if (id == R.id.child_wheel) {
            if (listener != null) {
                listener.childSelected(position);
            }
        } else if (id == R.id.three_wheel) {
            if (listener != null) {
                listener.threeSelected(position);
            }
        }
    }


    /**
     * fatherSelected, childSelected and threeSelected fire for the first, second and third wheels
     * when that wheel reports a selection.
     */
    public interface IWheelOnClickListener {
        void cancel();

        void confirm();

        void fatherSelected(int position);

        void childSelected(int position);

        void threeSelected(int position);
    }

    /**
     * 设置父选项栏
     */
    public WheelsDialog setFatherData(List<String> fathers,int position) {
        // The caller's items are copied into this dialog's own list, so later changes to the
        // passed list reach the wheel only if the setter is called again. The wheels exist only
        // after onCreate, so call these setters after the dialog is shown. Calling a setter again
        // replaces the whole list and the selected position.
        fData.clear();
        fData.addAll(fathers);
        FWheel.setData(fData);
        FWheel.setSelectedItemPosition(position);
        return this;
    }

    /**
     * 设置子选项栏
     */
    public WheelsDialog setChildData(List<String> children,int position) {

        cData.clear();
        cData.addAll(children);
        CWheel.setData(cData);
        CWheel.setSelectedItemPosition(position);
        return this;
    }

    /**
     * 设置第三个选项栏
     */
    public WheelsDialog setThreeData(List<String> three,int position) {
        tData.clear();
        tData.addAll(three);
        TWheel.setData(tData);
        TWheel.setSelectedItemPosition(position);
        return this;
    }
    /**
     * 设置监听
     */
    public void setListener(IWheelOnClickListener listener) {
        this.listener = listener;
    }
}
