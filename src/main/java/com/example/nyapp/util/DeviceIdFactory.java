/*
 * Returns a random UUID stored in private preferences and cached in a static field after the first
 * read. Clearing app data or reinstalling produces a new one.
 */
package com.example.nyapp.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 设备标识：首次使用时生成，保存后本次安装内不变
 */
public class DeviceIdFactory {
    private static String sDeviceId;

    public static String getDeviceID(Context context) {
        if (sDeviceId == null) {
            SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
            sDeviceId = sp.getString("deviceId", null);
            if (sDeviceId == null) {
                sDeviceId = UUID.randomUUID().toString();
                // apply saves in the background, and the value already in memory is returned at
                // once.
                sp.edit().putString("deviceId", sDeviceId).apply();
            }
        }
        return sDeviceId;
    }
}
