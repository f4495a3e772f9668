/*
 * Wraps Glide loads of a URL into an ImageView in several forms: default sizing, original pixel
 * size, animated images with a set loop count, and centre-cropped with rounded corners. Each call
 * ties its request to the given context through Glide.with, so the load follows that context's
 * lifecycle.
 */
package com.example.nyapp.util.img;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class MyGlideUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 按原图尺寸加载（横幅、背景图）
     */
    public static void loadNativeImage(Context context, String url, ImageView imageView) {
        // SIZE_ORIGINAL skips downsampling to the view's size, so a large picture is decoded at
        // full resolution.
        Glide.with(context).load(url).override(Target.SIZE_ORIGINAL).into(imageView);
    }

    /**
     * 动图循环播放
     */
    public static void loadGifImage(Context context, String url, ImageView imageView) {
        loadGifImage(context, url, GifDrawable.LOOP_FOREVER, imageView);
    }

    /**
     * @param loopCount 动图播放次数；静态图片照常显示
     */
    public static void loadGifImage(Context context, String url, int loopCount, ImageView imageView) {
        // The listener only adjusts the loaded drawable. Returning false from both callbacks lets
        // Glide go on to set the image or the failure as usual.
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Only animated results are GifDrawables, so a still image passes through
                // untouched and the same call works for both.
                if (resource instanceof GifDrawable) {
                    ((GifDrawable) resource).setLoopCount(loopCount);
                }
                return false;
            }
        }).into(imageView);
    }

    public static void loadRoundCornerImage(Context context, String url, int radius, ImageView imageView) {
        // CenterCrop runs before RoundedCorners, so the corners are cut from the already cropped
        // image. Radius is in pixels.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }
}
