/*
 * Splits milliseconds into whole days, hours, minutes and seconds, dropping leftover milliseconds,
 * e.g. 190989000 ms gives 2天05:03:09.
 */
package com.example.nyapp.util;

import java.util.Locale;

public class TimeTools {

    /**
     * 倒计时文字，如 2天05:03:09
     */
    public static String getCountTimeByLong(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%d天%02d:%02d:%02d", seconds / 86400, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
    }
}
