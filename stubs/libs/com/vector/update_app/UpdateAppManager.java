// Plain stand-in for the app-update library (com.vector.update_app): not rebuilt, it only lets the
// app run. It asks the app's HttpManager for the update answer and reports no newer version unless
// the answer, as parsed by the app, says so. It downloads and installs nothing.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.HashMap;

/**
 * {@code new UpdateAppManager.Builder().setActivity(a).setUpdateUrl(u).setPost(true)
 * .setHttpManager(h).build().checkNewApp(callback)}.
 */
public class UpdateAppManager {

    private final Activity mActivity;
    private final String mUpdateUrl;
    private final boolean mPost;
    private final HttpManager mHttpManager;

    private UpdateAppManager(Builder builder) {
        mActivity = builder.mActivity;
        mUpdateUrl = builder.mUpdateUrl;
        mPost = builder.mPost;
        mHttpManager = builder.mHttpManager;
    }

    /** Requests the update answer and reports through the callback. */
    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                UpdateAppBean bean;
                try {
                    bean = callback.parseJson(result);
                } catch (RuntimeException e) {
                    callback.noNewApp("Unreadable update answer: " + e);
                    return;
                }
                if (bean != null && bean.isUpdate()) {
                    callback.hasNewApp(bean, UpdateAppManager.this);
                } else {
                    callback.noNewApp("No newer version");
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        };
        if (mPost) {
            // No extra parameters are ever sent. The library's Builder takes them through
            // setParams.
            mHttpManager.asyncPost(mUpdateUrl, new HashMap<String, String>(), answer);
        } else {
            mHttpManager.asyncGet(mUpdateUrl, new HashMap<String, String>(), answer);
        }
    }

    /** Tells the user a newer version exists; a mandatory one cannot be dismissed by tapping outside. */
    void showUpdateNotice(UpdateAppBean bean) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(mActivity)
                .setTitle("发现新版本 " + bean.getNewVersion())
                .setMessage(bean.getUpdateLog())
                .setCancelable(!bean.isConstraint())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static class Builder {
        private Activity mActivity;
        private String mUpdateUrl;
        private boolean mPost;
        private HttpManager mHttpManager;

        public Builder setActivity(Activity activity) {
            mActivity = activity;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            mUpdateUrl = updateUrl;
            return this;
        }

        /** Ask with a POST (true) or a GET (false, the default). */
        public Builder setPost(boolean post) {
            mPost = post;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            mHttpManager = httpManager;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
