package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Stand-in for the Umeng social SDK, which no registry serves: it signs nobody in.
 * getPlatformInfo reports an error on the main thread. Only a test may set the user data that
 * it reports instead (setTestPlatformInfo).
 */
public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> sTestPlatformInfo;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** For tests only: the data every later getPlatformInfo completes with, or null for the error. */
    public static void setTestPlatformInfo(Map<String, String> data) {
        sTestPlatformInfo = data;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> data = sTestPlatformInfo;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (data != null) {
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            } else {
                listener.onError(platform, ACTION_GET_PROFILE, new Exception("第三方登录不可用"));
            }
        });
    }

    /** Nothing to do: no sign-in screen is ever opened. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Nothing to do: nothing is held. */
    public void release() {
    }

    /** Nothing to do: no sign-in state is kept. */
    public void onSaveInstanceState(Bundle outState) {
    }
}
