package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng social SDK, which no registry serves: the platforms the app names.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
