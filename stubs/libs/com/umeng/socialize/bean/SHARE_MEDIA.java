// Plain stand-in for the Umeng share / third-party sign-in SDK (com.umeng.socialize): not rebuilt,
// it only lets the app run where no WeChat or QQ client exists (see UMShareAPI).
package com.umeng.socialize.bean;

/** The platforms the app shares to and signs in with. */
public enum SHARE_MEDIA {
    /**
     * The SDK's enum holds many more platforms.
     */
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
