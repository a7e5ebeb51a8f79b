// Stand-in for the Alipay payment SDK. Payment is a billing service that is not here: every
// payment answers unpaid (result status 4000, "order payment failed"), unless a test's own call
// to setNextResultStatus sets the answer of the next payment. The order's state is still settled
// by the app's server-side pay-status query.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String UNPAID = "4000";

    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the result status that the next payV2 answers. */
    public static synchronized void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    private static synchronized String takeResultStatus() {
        String status = nextResultStatus == null ? UNPAID : nextResultStatus;
        nextResultStatus = null;
        return status;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        String status = orderInfo == null || orderInfo.isEmpty() ? UNPAID : takeResultStatus();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", UNPAID.equals(status) ? "订单支付失败" : "");
        return result;
    }
}
