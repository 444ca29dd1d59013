/*
 * A lazily created singleton holds the latest service-line data from setmData. callPhone and
 * callServerPhoneNum pick a number from that data, and the platform call falls back to the cached
 * number when the data is missing. callPhoneNum dials with ACTION_CALL. callServerPhoneNum first
 * shows a MaintainServerDialog for the chosen line, passing whether the current time is within the
 * line's hours as worked out by isServiceTime.
 */
package dalneria.gingkgoschool.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dalneria.gingkgoschool.bean.ServerTelBean;
import dalneria.gingkgoschool.bean.ServerTelRequestBean;
import dalneria.gingkgoschool.helper.PreferenceManager;
import dalneria.gingkgoschool.ui.view.MaintainServerDialog;

/**
 * Customer-service calls. The home data (setmData) brings the service lines: platform (the
 * default hotline), mobile (phone repair) and computer (computer repair). The platform number is
 * also kept under "service_tel_cache". Callers hold CALL_PHONE before calling.
 */
public class BusinessUtil {
    private static final String SERVICE_TEL_CACHE = "service_tel_cache";
    /**
     * Matches a start-end span: 1 or 2 hour digits, an ASCII or full-width colon, joined by
     * dashes, tildes or 至/到, as in "9:00-18:00" or "08：30 至 17:30".
     */
    private static final Pattern HOURS = Pattern.compile("(\\d{1,2})[:：](\\d{2})\\s*[-~～—至到]+\\s*(\\d{1,2})[:：](\\d{2})");
    private static BusinessUtil sInstance;
    private ServerTelRequestBean mData;

    /**
     * Created on the first call, without synchronization.
     */
    public static BusinessUtil getInstance() {
        if (sInstance == null) {
            sInstance = new BusinessUtil();
        }
        return sInstance;
    }

    public void setmData(ServerTelRequestBean data) {
        mData = data;
        // data must not be null. Only a non-empty platform number is cached, so an empty one
        // leaves the earlier cache in place.
        ServerTelBean platform = data.getPlatform();
        if (platform != null && !TextUtils.isEmpty(platform.getTel())) {
            PreferenceManager.getInstance().putString(SERVICE_TEL_CACHE, platform.getTel());
        }
    }

    /**
     * Calls the platform service hotline.
     */
    public void callPhone(Activity activity) {
        ServerTelBean platform = mData == null ? null : mData.getPlatform();
        // The live data comes first and the cache second; when both are empty, callPhoneNum shows
        // a toast.
        String tel = platform != null && !TextUtils.isEmpty(platform.getTel()) ? platform.getTel()
                : PreferenceManager.getInstance().getString(SERVICE_TEL_CACHE);
        callPhoneNum(activity, tel);
    }

    public void callPhoneNum(Activity activity, String phone) {
        if (TextUtils.isEmpty(phone)) {
            AppUtils.showToast("暂无联系电话");
            return;
        }
        // ACTION_CALL dials at once, without the dialer's confirmation step.
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }

    /**
     * callType "default_call" = platform, "phone_call" = mobile, "computer_call" = computer line.
     * The line's title and hours are shown first; calling is offered within its hours.
     */
    public void callServerPhoneNum(final Activity activity, String callType) {
        ServerTelBean bean = null;
        if (mData != null) {
            // An unknown type leaves bean null.
            switch (callType) {
                case "default_call":
                    bean = mData.getPlatform();
                    break;
                case "phone_call":
                    bean = mData.getMobile();
                    break;
                case "computer_call":
                    bean = mData.getComputer();
                    break;
            }
        }
        if (bean == null) {
            // Only the platform line has the cached number to fall back on; the others just show a
            // toast.
            if ("default_call".equals(callType)) {
                callPhone(activity);
            } else {
                AppUtils.showToast("暂无联系电话");
            }
            return;
        }
        // May be empty; callPhoneNum checks that when the user confirms.
        final String tel = bean.getTel();
        new MaintainServerDialog(activity, bean, isServiceTime(bean.getTime()),
                new MaintainServerDialog.OnCenterItemClickListener() {
                    @Override
                    public void OnConfirmClick(MaintainServerDialog dialog) {
                        dialog.dismiss();
                        callPhoneNum(activity, tel);
                    }
                }).show();
    }

    /**
     * Whether now lies within hours such as "9:00-18:00"; true when the text names no hours.
     */
    private static boolean isServiceTime(String time) {
        // Only the first span in the text is used.
        Matcher m = time == null ? null : HOURS.matcher(time);
        if (m == null || !m.find()) {
            // Text with no recognizable hours counts as always open.
            return true;
        }
        Calendar now = Calendar.getInstance();
        int cur = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // For "9:00-18:00", start is 540 and end 1080 minutes; 12:30 (750) lies inside.
        int start = Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2));
        int end = Integer.parseInt(m.group(3)) * 60 + Integer.parseInt(m.group(4));
        // Both ends are inclusive. A span past midnight such as "22:00-6:00" (1320 to 360) is open
        // when the time is at least 1320 or at most 360, so 23:00 and 05:00 are inside.
        return start <= end ? cur >= start && cur <= end : cur >= start || cur <= end;
    }
}
