package com.unionpay;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the UnionPay SDK, which no registry serves: it starts no payment, so no result
 * ever comes back, and answers an error code.
 */
public class UPPayAssistEx {
    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        Log.w("UPPayAssistEx", "UnionPay is not available, payment " + orderInfo + " not started");
        return PLUGIN_NOT_FOUND;
    }
}
