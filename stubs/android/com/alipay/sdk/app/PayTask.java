/*
 * Stand-in for Alipay's app payment, a billing service that is not rebuilt here: only what the app
 * calls. No payment is made: it answers as Alipay does when the payment is not completed
 * (resultStatus 6001, cancelled).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付未完成");
        return result;
    }
}
