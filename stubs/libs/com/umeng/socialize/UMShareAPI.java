// Plain stand-in for the Umeng share / third-party sign-in SDK (com.umeng.socialize): not rebuilt,
// it only lets the app run. No WeChat or QQ client exists here, so a sign-in reports an error,
// unless a test's own call has set what the platform's client answers.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** The action code given to sign-in listeners for "get the user's info". */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI sInstance;
    private static final Map<SHARE_MEDIA, Map<String, String>> sProfilesForTest = new EnumMap<>(SHARE_MEDIA.class);

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /**
     * Test hook: the user fields the platform's client hands over on sign-in (null: no client,
     * the default). Only tests call this.
     */
    public static synchronized void setProfileForTest(SHARE_MEDIA platform, Map<String, String> profile) {
        if (profile == null) {
            sProfilesForTest.remove(platform);
        } else {
            sProfilesForTest.put(platform, new HashMap<>(profile));
        }
    }

    /**
     * Signs in through the platform's client and reports the user's fields. Without a client
     * (the default here) the listener gets onError.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> profile;
        synchronized (UMShareAPI.class) {
            profile = sProfilesForTest.get(platform);
        }
        // Both listener calls arrive before this method returns and the activity is ignored,
        // unlike the SDK, which answers after the platform's client comes back.
        listener.onStart(platform);
        if (profile != null) {
            listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(profile));
        } else {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("No " + platform + " client is installed"));
        }
    }

    /**
     * The real SDK reads the answer of the platform's client here. No client runs, so there is
     * nothing to read.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
