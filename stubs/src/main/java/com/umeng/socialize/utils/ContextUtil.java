package com.umeng.socialize.utils;

import android.content.Context;

/**
 * Stand-in for the Umeng social SDK, which no registry serves: it holds the app context that
 * the app hands over at start (setContext, as a Umeng init would) and reports its package.
 */
public class ContextUtil {
    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context.getApplicationContext();
    }

    public static String getPackageName() {
        return sContext.getPackageName();
    }
}
