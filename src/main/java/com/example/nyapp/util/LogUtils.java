/*
 * Forwards info-level messages to Android's Log under the caller's tag.
 */
package com.example.nyapp.util;

import android.util.Log;

public class LogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
