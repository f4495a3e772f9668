/*
 * Opens the Umeng share panel offering WeChat, WeChat Moments, QQ and Qzone. The bean's URL,
 * title, description and image become a web link card, and the outcome is reported as a short
 * toast.
 */
package com.example.nyapp.util;

import android.app.Activity;

import com.example.nyapp.classes.Share;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtil {

    /**
     * 打开分享面板，分享网页链接（标题、描述、缩略图）
     */
    public static void initShareDate(Activity activity, Share.DataBean data) {
        UMWeb web = new UMWeb(data.getSharedUrl());
        web.setTitle(data.getSharedTitle());
        web.setDescription(data.getSharedContent());
        // The thumbnail is built from the image value as given, with the activity as its context.
        web.setThumb(new UMImage(activity, data.getSharedImage()));
        // The link card and the callback are both attached before open(). Success, error and
        // cancel each map to one toast, and onStart does nothing.
        new ShareAction(activity).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        // 分享开始时无需处理
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        MyToastUtil.showShortMessage("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        MyToastUtil.showShortMessage("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        MyToastUtil.showShortMessage("分享已取消");
                    }
                }).open();
    }
}
