/*
 * Formats the current moment in GMT as a 14-digit yyyyMMddHHmmss string. Locale.US keeps the
 * digits ASCII whatever the device language.
 */
package com.example.nyapp.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MyDateUtils {

    /**
     * 当前格林尼治时间，如 20240101083000（用于网页地址防缓存）
     */
    public static String getGMTime2() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date());
    }
}
