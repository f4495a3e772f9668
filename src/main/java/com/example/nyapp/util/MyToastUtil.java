/*
 * Shows toasts through the application context held in MyApplication.sContext, so no activity is
 * needed. That field must already be set when any method is called.
 */
package com.example.nyapp.util;

import android.widget.Toast;

import com.example.nyapp.application.MyApplication;

public class MyToastUtil {

    public static void showShortMessage(String msg) {
        Toast.makeText(MyApplication.sContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongMessage(String msg) {
        Toast.makeText(MyApplication.sContext, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 网络请求失败
     */
    public static void showErrorMessage() {
        showShortMessage("服务器连接失败!");
    }
}
