package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for the Umeng social SDK, which no registry serves: it shares nothing. open() shows no
 * panel and reports on the main thread that the share was cancelled.
 */
public class ShareAction {
    private SHARE_MEDIA[] mPlatforms = {};
    private UMWeb mWeb;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        mPlatforms = platforms;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void open() {
        if (mListener != null) {
            SHARE_MEDIA platform = mPlatforms.length > 0 ? mPlatforms[0] : null;
            new Handler(Looper.getMainLooper()).post(() -> mListener.onCancel(platform));
        }
    }
}
