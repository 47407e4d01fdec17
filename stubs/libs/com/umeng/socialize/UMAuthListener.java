// Plain stand-in for the Umeng share / third-party sign-in SDK (com.umeng.socialize): not rebuilt,
// it only lets the app run where no WeChat or QQ client exists (see UMShareAPI).
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/** Told how a third-party sign-in went; data holds the user's fields (uid, openid, name, ...). */
public interface UMAuthListener {

    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
