/*
 * At process start, stores the application context in the static sContext for code without its own
 * Context, and hands this application to Umeng's ContextUtil.
 */
package com.example.nyapp.application;

import android.app.Application;
import android.content.Context;

import com.umeng.socialize.utils.ContextUtil;

public class MyApplication extends Application {
    public static Context sContext;
    // 地址选择弹窗是否正在显示
    public static boolean dialogisShowing;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        // 友盟初始化
        ContextUtil.setContext(this);
    }
}
