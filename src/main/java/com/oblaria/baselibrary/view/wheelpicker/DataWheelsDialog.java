/*
 * A modal dialog with four wheels (month with year, day, hour and minute) for picking a future
 * date and time. onCreate builds the option lists from the current time, then finds the wheels and
 * selects defaults. Each wheel selection overwrites one display-text field. The confirm button
 * joins those fields, parses them with DataUtil, and either shows a toast or passes the date text
 * to the listener and closes. Cancel closes without calling the listener.
 */
package com.oblaria.baselibrary.view.wheelpicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.oblaria.baselibrary.R;
import com.oblaria.baselibrary.utils.AppUtils;
import com.oblaria.baselibrary.utils.DataUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Description: 时间轮播dialog
 */
public class DataWheelsDialog extends Dialog implements View.OnClickListener, WheelPicker.OnItemSelectedListener {

    public static final int TWO_WHEEL = 0;
    public static final int ONE_WHEEL = 1;
    public static final int THREE_WHEEL = 3;

    private WheelPicker mMonWheel;//月
    private WheelPicker mDayWheel;//天
    private WheelPicker mHorWheel;//时
    private WheelPicker mMinWheel;//分

    private TextView mCancelBtn;//取消
    private TextView mConfirmBtn;//确定

    private List<String> mMonData = new ArrayList<>();
    private List<String> mDayData = new ArrayList<>();
    private List<String> mHorData = new ArrayList<>();
    private List<String> mMinData = new ArrayList<>();

    private String mData;
    private Context context;
    private String TAG = "DataWheelsDialog";

    IDataWheelOnClickListener listener;

    /**
     * These hold the current picks as display text so chargeData can join them: year and month
     * like N年M月, the day as D日, the hour with a trailing colon, and the minute as two digits.
     */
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
        setCanceledOnTouchOutside(false);
        // initData must run before initView, because initView fills the wheels from these lists
        // and parses the mDay text built here.
        initData();
        initView();
    }

    private void initData() {
        // The formatted current time is split on '-', and its first three parts are read as year,
        // month and day; the day part must parse as an integer for initView.
        String[] split = DataUtil.format(System.currentTimeMillis()).split("-");
        mYearMon = split[0] + "年" + split[1] + "月";
        mDay = split[2] + "日";
        mHour = "00:";
        mMin = "00";
        int year = Integer.valueOf(split[0]);
        int month = Integer.valueOf(split[1]);
        // 今年剩余的月份（含当前月）
        int curMon = 13 - month;
        for (int j = 0; j < curMon; j++) {
            String txt = "" + year + "年" + month + "月";
            mMonData.add(txt);
            month = month + 1;
        }
        for (int j = 1; j < 13; j++) {
            String txt = "" + (year + 1) + "年" + j + "月";
            mMonData.add(txt);
        }//日期
        // Days always run from 1 to 31 whatever the month; chargeData rejects a day the chosen
        // month turns out not to have.
        for (int j = 1; j < 32; j++) {
            String txt = "" + j + "日";
            mDayData.add(txt);
        }
        // Hours stay unpadded, while minutes below 10 get a leading zero, so 9:05 is picked as 9
        // and 05.
        for (int j = 0; j < 24; j++) {
            String txt = "" + j;
            mHorData.add(txt);
        }
        for (int j = 0; j < 60; j++) {
            String txt = "" + j;
            if (j < 10) {
                txt = "0" + j;
            }
            mMinData.add(txt);
        }
    }

    private void initView() {
        // These ids are matched again in onClick and onItemSelected to tell the views apart.
        mMonWheel = (WheelPicker) findViewById(R.id.two_wheel);
        mDayWheel = (WheelPicker) findViewById(R.id.three_wheel);
        mHorWheel = (WheelPicker) findViewById(R.id.four_wheel);
        mMinWheel = (WheelPicker) findViewById(R.id.five_wheel);
        mCancelBtn = (TextView) findViewById(R.id.tv_cancel);
        mConfirmBtn = (TextView) findViewById(R.id.tv_confirm);
        mCancelBtn.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
        mMonWheel.setOnItemSelectedListener(this);
        mDayWheel.setOnItemSelectedListener(this);
        mHorWheel.setOnItemSelectedListener(this);
        mMinWheel.setOnItemSelectedListener(this);
        //默认设置
        setMonData(0);
        setDayData(Integer.valueOf(mDay.replace("日", "")) - 1);
        setHorData(0);
        setMinData(0);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // Confirm does not close the dialog by itself; chargeData closes it only for a valid
            // time.
            chargeData();
        }
    }

    /**
     * 处理返回时间
     */
    private void chargeData() {
        // For picks N年3月, 15日, 9: and 05, the joined text is N年3月15日9:05. Replacing 年 and 月 with
        // dashes and splitting on 日 gives N-3-15 and 9:05, which are parsed as N-3-15 9:05:00.
        mData = mYearMon + mDay + mHour + mMin;
        Log.e(TAG, "chargeData: " + mData);
        String[] da = mData.replace("年", "-").replace("月", "-").split("日");
        long time = DataUtil.transform(da[0] + " " + da[1] + ":00");
        Log.e(TAG, "time: " +time);
        long curTime = DataUtil.curDateTime();
        Log.e(TAG, "curTime: " +curTime);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        // If the parsed time lands on a different day of month than the one picked, the day did
        // not exist in that month and is rejected. An example is a lenient parse turning day 31 of
        // a 30-day month into the 1st of the next month.
        boolean dayRolled = cal.get(Calendar.DAY_OF_MONTH) != Integer.valueOf(mDay.replace("日", ""));
        // Times at or before now are rejected as well, and the dialog stays open for another pick.
        if (time <= curTime || dayRolled) {
            AppUtils.showToast("请选择正确的时间");
        } else {
            if (listener != null) {
                // The listener gets the date and hour:minute text without seconds, e.g. N-3-15
                // 9:05.
                listener.confirm(da[0] + " " + da[1]);
            }
            dismiss();
        }
    }


    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        int id = picker.getId();
        if (id == R.id.two_wheel) {
            // position indexes the same list that was handed to this wheel, so it maps straight
            // back to the display text.
            String mon = mMonData.get(position);
            mYearMon = mon;
        } else if (id == R.id.three_wheel) {
            String day = mDayData.get(position);
            mDay = day;
        } else if (id == R.id.four_wheel) {
            String hour = mHorData.get(position);
            // The colon is stored with the hour so the joined text reads hour:minute.
            mHour = hour + ":";
        } else if (id == R.id.five_wheel) {
            String min = mMinData.get(position);
            mMin = min;
        }
    }

    public interface IDataWheelOnClickListener {
        void confirm(String date);
    }

    /**
     * 设置月
     */
    public void setMonData(int position) {
        // The wheels are found only in initView, so these setters work only after onCreate has
        // run, and position must lie within the list.
        mMonWheel.setData(mMonData);
        mMonWheel.setSelectedItemPosition(position);
    }

    /**
     * 设置天
     */
    public void setDayData(int position) {
        mDayWheel.setData(mDayData);
        mDayWheel.setSelectedItemPosition(position);
    }

    /**
     * 设置小时
     */
    public void setHorData(int position) {
        mHorWheel.setData(mHorData);
        mHorWheel.setSelectedItemPosition(position);
    }

    /**
     * 设置分钟
     */
    public void setMinData(int position) {
        mMinWheel.setData(mMinData);
        mMinWheel.setSelectedItemPosition(position);
    }

    /**
     * 设置监听
     */
    public void setListener(IDataWheelOnClickListener listener) {
        this.listener = listener;

    }
}
