package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK, which no registry serves: it opens no payment and answers that
 * the user cancelled (resultStatus 6001). Only a test may set another answer (setTestResult).
 */
public class PayTask {
    private static Map<String, String> sTestResult;

    public PayTask(Activity activity) {
    }

    /** For tests only: the answer of every later payV2, or null for the cancelled one. */
    public static void setTestResult(Map<String, String> result) {
        sTestResult = result;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        if (sTestResult != null) {
            return sTestResult;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
