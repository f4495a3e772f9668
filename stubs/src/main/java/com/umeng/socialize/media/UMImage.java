package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the Umeng social SDK, which no registry serves: an image to share, by URL.
 */
public class UMImage {
    private final String mUrl;

    public UMImage(Context context, String url) {
        mUrl = url;
    }
}
