/*
 * Adapts the update library's HttpManager to SuperHttp. asyncGet and asyncPost only choose the
 * request builder and then share send, which copies every parameter onto the request. When the
 * request ends, send passes the body string or the error message to the library's callback. Both
 * results are dropped if the activity given at construction is finishing by then.
 */
package com.soldanor.gzq.mould;

import android.app.Activity;

import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.qpg.superhttp.request.BaseHttpRequest;
import com.vector.update_app.HttpManager;

import java.util.Map;

/**
 * Lets the update check reach the app's server: requests go through SuperHttp (server address
 * and login header included) and the raw response body is handed back.
 */
public class UpdateAppHttpUtil implements HttpManager {

    private final Activity activity;

    public UpdateAppHttpUtil(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void asyncGet(String url, Map<String, String> params, Callback callback) {
        send(SuperHttp.get(url), params, callback);
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, Callback callback) {
        send(SuperHttp.post(url), params, callback);
    }

    private void send(BaseHttpRequest<?> request, Map<String, String> params, final Callback callback) {
        // params is iterated directly, so it must not be null; an empty map sends the request with
        // no parameters.
        for (Map.Entry<String, String> param : params.entrySet()) {
            request.addParam(param.getKey(), param.getValue());
        }
        request.request(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String body) {
                // The activity is checked when the response arrives, not when the request is sent,
                // so a screen closed in between never receives the result.
                if (!activity.isFinishing()) {
                    callback.onResponse(body);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // Only the message reaches the library; errCode is discarded.
                if (!activity.isFinishing()) {
                    callback.onError(errMsg);
                }
            }
        });
    }
}
