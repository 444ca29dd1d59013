/*
 * A generic picker dialog with one, two or three wheels. The type given to getIncene picks which
 * wheels are visible. The caller fills the wheels through the chainable set...Data methods after
 * the dialog is created. Every wheel change, cancel and confirm is forwarded to
 * IWheelOnClickListener, and the dialog never dismisses itself on these clicks. The static
 * mWheelsDialog keeps the newest instance until that instance stops.
 */
package dalneria.gingkgoschool.ui.view.wheelpicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.R;

public class WheelsDialog extends Dialog implements View.OnClickListener, WheelPicker.OnItemSelectedListener {

    private WheelPicker FWheel;
    private WheelPicker CWheel;
    private WheelPicker TWheel;
    private TextView mCancelBtn;
    private TextView mConfirmBtn;
    private Context context;
    /**
     * ONE_WHEEL shows one wheel, TWO_WHEEL (0) shows two and THREE_WHEEL shows all three. Any
     * other type leaves the wheels as the layout declares them.
     */
    public static final int ONE_WHEEL = 1;
    public static final int TWO_WHEEL = 0;
    public static final int THREE_WHEEL = 3;
    private int type;
    private IWheelOnClickListener listener;
    private List<String> fData = new ArrayList<>();
    private List<String> cData = new ArrayList<>();
    private List<String> tData = new ArrayList<>();
    /**
     * This field keeps the newest dialog, and so its Context, until onStop clears it.
     */
    static WheelsDialog mWheelsDialog;

    /**
     * This constructor sets no type, so type stays 0, which is TWO_WHEEL, and the context field
     * stays null.
     */
    private WheelsDialog(@NonNull Context context) {
        super(context);
    }

    private WheelsDialog(@NonNull Context context, int type) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        this.type = type;
    }

    /**
     * Every call builds a new dialog and stores it in mWheelsDialog until that dialog stops. The
     * set...Data methods return the dialog they are called on, for chaining.
     */
    public static WheelsDialog getIncene(Context context, int type) {
        mWheelsDialog = new WheelsDialog(context, type);
        return mWheelsDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wheels);
        setCanceledOnTouchOutside(false);
        // The wheels exist only after this call, so the set...Data methods must be called after
        // the dialog has been created, for example after show().
        initView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The field is cleared only if it still points at this dialog, so a newer dialog built by
        // getIncene keeps its slot.
        if (mWheelsDialog == this) {
            mWheelsDialog = null;
        }
    }

    private void initView() {
        FWheel = findViewById(R.id.father_wheel);
        CWheel = findViewById(R.id.child_wheel);
        TWheel = findViewById(R.id.three_wheel);
        mCancelBtn = findViewById(R.id.tv_cancel);
        mConfirmBtn = findViewById(R.id.tv_confirm);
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
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Neither button dismisses the dialog here, and with no listener both do nothing.
            // Closing the dialog is up to the listener.
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.cancel();
                }
                break;
            case R.id.tv_confirm:
                if (listener != null) {
                    listener.confirm();
                }
                break;
        }
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        switch (picker.getId()) {
            // Only the row index is forwarded. The listener maps it back to the list it supplied.
            case R.id.father_wheel:
                if (listener != null) {
                    listener.fatherSelected(position);
                }
                break;
            case R.id.child_wheel:
                if (listener != null) {
                    listener.childSelected(position);
                }
                break;
            case R.id.three_wheel:
                if (listener != null) {
                    listener.threeSelected(position);
                }
                break;
        }
    }

    public WheelsDialog setFatherData(List<String> fData, int currentSelected) {
        // The items are copied into this dialog's own list, so later changes to the caller's list
        // do not reach the wheel. A currentSelected value must be a valid row of the new data.
        this.fData.clear();
        this.fData.addAll(fData);
        FWheel.setData(this.fData);
        FWheel.setSelectedItemPosition(currentSelected);
        return this;
    }

    public WheelsDialog setChildData(List<String> cData, int currentSelected) {
        this.cData.clear();
        this.cData.addAll(cData);
        CWheel.setData(this.cData);
        CWheel.setSelectedItemPosition(currentSelected);
        return this;
    }

    public WheelsDialog setThreeData(List<String> tData, int currentSelected) {
        this.tData.clear();
        this.tData.addAll(tData);
        TWheel.setData(this.tData);
        TWheel.setSelectedItemPosition(currentSelected);
        return this;
    }

    /**
     * The listener can be set before or after show, because every callback checks for null when it
     * fires.
     */
    public void setListener(IWheelOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * The fatherSelected, childSelected and threeSelected callbacks fire for the wheels in that
     * order of position. Cancel and confirm carry no values, so the listener tracks the selections
     * itself.
     */
    public interface IWheelOnClickListener {
        void fatherSelected(int which);

        void childSelected(int which);

        void threeSelected(int which);

        void cancel();

        void confirm();
    }
}
