/*
 * Replaces SuperHttp (com.qpg.superhttp), which is not served here. Real HTTP through the served
 * okhttp3; answers parsed with the served Gson. Only the entry points the app calls.
 */
package com.qpg.superhttp;

import android.app.Application;

import com.qpg.superhttp.config.HttpGlobalConfig;
import com.qpg.superhttp.request.DeleteRequest;
import com.qpg.superhttp.request.GetRequest;
import com.qpg.superhttp.request.PatchRequest;
import com.qpg.superhttp.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Entry point: init once from the Application, set the base URL and headers through config(),
 * then build requests with get/post/patch/delete(path) and send them with request(callback).
 */
public final class SuperHttp {
    private static OkHttpClient client;

    private SuperHttp() {
    }

    /** Makes the HTTP client every request goes through; call once, before any request. */
    public static void init(Application application) {
        client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            throw new IllegalStateException("SuperHttp.init(application) has not been called");
        }
        return client;
    }

    public static HttpGlobalConfig config() {
        return HttpGlobalConfig.getInstance();
    }

    public static GetRequest get(String suffixUrl) {
        return new GetRequest(suffixUrl);
    }

    public static PostRequest post(String suffixUrl) {
        return new PostRequest(suffixUrl);
    }

    public static PatchRequest patch(String suffixUrl) {
        return new PatchRequest(suffixUrl);
    }

    public static DeleteRequest delete(String suffixUrl) {
        return new DeleteRequest(suffixUrl);
    }
}
