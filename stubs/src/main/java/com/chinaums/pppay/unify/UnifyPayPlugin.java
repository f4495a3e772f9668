package com.chinaums.pppay.unify;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the chinaums unified pay SDK, which no registry serves: it sends no payment (it
 * only logs the request), so no payment ever completes.
 */
public class UnifyPayPlugin {
    private static final UnifyPayPlugin INSTANCE = new UnifyPayPlugin();

    public static UnifyPayPlugin getInstance(Context context) {
        return INSTANCE;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        Log.w("UnifyPayPlugin", "chinaums pay is not available, channel " + request.payChannel + " not paid");
    }
}
