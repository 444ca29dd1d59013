// Stand-in for the Alipay SDK's PayTask, which no package registry serves.
// No payment is ever made: payV2 always answers "6001" (cancelled, i.e. unpaid). Only a test may
// choose another answer, through answerForTests.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** resultStatus meaning the user left the payment: nothing was paid. */
    static final String UNPAID = "6001";

    private static volatile String sResultStatus = UNPAID;

    public PayTask(Activity activity) {
    }

    /**
     * Returns the payment outcome as Alipay's result map (resultStatus, result, memo). The
     * stand-in takes no payment, so the answer is unpaid.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", sResultStatus);
        result.put("result", "");
        result.put("memo", "Alipay stand-in: no payment was made");
        return result;
    }

    /**
     * FOR TESTS ONLY: sets the resultStatus that payV2 answers from now on (null restores the
     * unpaid answer). App code must never call this.
     */
    static void answerForTests(String resultStatus) {
        sResultStatus = resultStatus == null ? UNPAID : resultStatus;
    }
}
