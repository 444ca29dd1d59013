/*
 * A dialog that picks a future date and time with four wheels: year-month, day, hour and minute.
 * onCreate must run initData before initView, because initView hands the filled lists to the
 * wheels. Each wheel change stores its label in mYearMon, mDay, mHour or mMin. Confirm joins these
 * labels, parses the result with DataUtil.transform, and rejects any time not later than now or
 * any day the month does not keep. Otherwise it passes a "year-month-day hour:minute" string to
 * the listener and closes. Cancel closes the dialog without a callback.
 */
package dalneria.gingkgoschool.ui.view.wheelpicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.DataUtil;

public class DataWheelsDialog extends Dialog implements View.OnClickListener, WheelPicker.OnItemSelectedListener {

    private WheelPicker mMonWheel;
    private WheelPicker mDayWheel;
    private WheelPicker mHorWheel;
    private WheelPicker mMinWheel;
    private TextView mCancelBtn;
    private TextView mConfirmBtn;
    private Context context;
    public static final int ONE_WHEEL = 1;
    public static final int TWO_WHEEL = 0;
    public static final int THREE_WHEEL = 3;
    IDataWheelOnClickListener listener;
    private List<String> mMonData = new ArrayList<>();
    private List<String> mDayData = new ArrayList<>();
    private List<String> mHorData = new ArrayList<>();
    private List<String> mMinData = new ArrayList<>();
    /**
     * This field holds the joined labels from the last confirm, for example "Y年5月1日9:" followed by
     * "05".
     */
    private String mData;
    private String TAG = "DataWheelsDialog";
    String mYearMon;
    String mDay;
    String mHour;
    String mMin;

    public DataWheelsDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.five_dialog_wheels);
        // Outside taps do not close the dialog. It closes through cancel or a valid confirm.
        setCanceledOnTouchOutside(false);
        initData();
        initView();
    }

    private void initData() {
        // split[0] and split[1] are read as the current year and month. Integer.valueOf turns a
        // month such as "05" into 5.
        String[] split = DataUtil.format(System.currentTimeMillis()).split("-");
        mYearMon = split[0] + "年" + split[1] + "月";
        // These defaults stand for the first row of each wheel and hold until the user moves that
        // wheel.
        mDay = "1日";
        mHour = "00:";
        mMin = "00";
        int year = Integer.valueOf(split[0]);
        int month = Integer.valueOf(split[1]);
        // For month 5, curMon is 8, so this loop adds months 5 to 12 of this year. The next loop
        // adds all 12 months of next year, for 20 entries in total.
        int curMon = 13 - month;
        String curYearMon;
        for (int i = 0; i < curMon; i++) {
            curYearMon = year + "年" + month + "月";
            mMonData.add(curYearMon);
            month = month + 1;
        }
        for (int i = 1; i < 13; i++) {
            String nextYear = String.valueOf(year + 1);
            curYearMon = nextYear + "" + "年" + i + "月";
            mMonData.add(curYearMon);
        }
        String curDay;
        // Days always run from 1 to 31 whatever the month. Impossible days are caught on confirm,
        // not here.
        for (int i = 1; i < 32; i++) {
            String str = i + "";
            curDay = str;
            mDayData.add(curDay + "日");
        }
        for (int i = 0; i < 24; i++) {
            String str = i + "";
            mHorData.add(str);
        }
        // Minutes are zero-padded to two digits, while hours are not padded.
        for (int i = 0; i < 60; i++) {
            String str = i + "";
            if (i < 10) {
                str = "0" + i;
            }
            mMinData.add(str);
        }
    }

    private void initView() {
        mMonWheel = findViewById(R.id.two_wheel);
        mDayWheel = findViewById(R.id.three_wheel);
        mHorWheel = findViewById(R.id.four_wheel);
        mMinWheel = findViewById(R.id.five_wheel);
        mCancelBtn = findViewById(R.id.tv_cancel);
        mConfirmBtn = findViewById(R.id.tv_confirm);
        mCancelBtn.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
        mMonWheel.setOnItemSelectedListener(this);
        mDayWheel.setOnItemSelectedListener(this);
        mHorWheel.setOnItemSelectedListener(this);
        mMinWheel.setOnItemSelectedListener(this);
        // Every wheel starts at row 0, which matches the defaults set in initData.
        setMonData(0);
        setDayData(0);
        setHorData(0);
        setMinData(0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                chargeData();
                break;
        }
    }

    private void chargeData() {
        mData = mYearMon + mDay + mHour + mMin;
        Log.e(TAG, "chargeData: " + mData);
        // For example, "Y年5月1日9:05" becomes "Y-5-1日9:05", which splits on 日 into "Y-5-1" and
        // "9:05". Seconds ":00" are added only for parsing.
        String[] da = mData.replace("年", "-").replace("月", "-").split("日");
        long time = DataUtil.transform(da[0] + " " + da[1] + ":00");
        Log.e(TAG, "time: " + time);
        long curTime = DataUtil.curDateTime();
        Log.e(TAG, "curTime: " + curTime);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        // The parsed day of month is compared with the chosen day, which catches a pick such as
        // day 31 in a 30-day month that did not survive parsing.
        boolean dayRolled = cal.get(Calendar.DAY_OF_MONTH) != Integer.valueOf(mDay.replace("日", ""));
        // Any time not strictly later than now, or a day the month lacks, is refused with a toast,
        // and the dialog stays open.
        if (time <= curTime || dayRolled) {
            AppUtils.showToast("请选择正确的时间");
            return;
        } else {
            // With no listener, a valid time still closes the dialog, but the result is not
            // reported.
            if (listener != null) {
                listener.confirm(da[0] + " " + da[1]);
            }
            dismiss();
        }
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        switch (picker.getId()) {
            case R.id.two_wheel:
                // The position indexes the same list that was given to this wheel, so it is always
                // in range for it.
                String mon = mMonData.get(position);
                mYearMon = mon;
                break;
            case R.id.three_wheel:
                String day = mDayData.get(position);
                mDay = day;
                break;
            case R.id.four_wheel:
                String hour = mHorData.get(position);
                // The colon is added here so that the later join yields "H:MM".
                mHour = hour + ":";
                break;
            case R.id.five_wheel:
                String min = mMinData.get(position);
                mMin = min;
                break;
        }
    }

    /**
     * These setters use the wheels found in initView, so they can run only after onCreate.
     */
    public void setMonData(int currentSelected) {
        mMonWheel.setData(mMonData);
        mMonWheel.setSelectedItemPosition(currentSelected);
    }

    public void setDayData(int currentSelected) {
        mDayWheel.setData(mDayData);
        mDayWheel.setSelectedItemPosition(currentSelected);
    }

    public void setHorData(int currentSelected) {
        mHorWheel.setData(mHorData);
        mHorWheel.setSelectedItemPosition(currentSelected);
    }

    public void setMinData(int currentSelected) {
        mMinWheel.setData(mMinData);
        mMinWheel.setSelectedItemPosition(currentSelected);
    }

    public void setListener(IDataWheelOnClickListener listener) {
        this.listener = listener;
    }

    public interface IDataWheelOnClickListener {
        /**
         * Receives the chosen time as "year-month-day hour:minute", with month, day and hour not
         * zero-padded.
         */
        void confirm(String dateTime);
    }


}
