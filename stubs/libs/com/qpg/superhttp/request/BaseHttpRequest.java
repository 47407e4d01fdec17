/*
 * Replaces BaseHttpRequest of SuperHttp (com.qpg.superhttp), which is not served here. Sends the
 * request with the served okhttp3 and parses the answer with the served Gson into the callback's
 * type argument; the callback runs on the main thread.
 */
package com.qpg.superhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One request: a path (resolved against the configured base URL) and its parameters.
 *
 * @param <R> the concrete request type, returned by the chained setters
 */
public abstract class BaseHttpRequest<R extends BaseHttpRequest<R>> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    private final String suffixUrl;
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected BaseHttpRequest(String suffixUrl) {
        this.suffixUrl = suffixUrl;
    }

    @SuppressWarnings("unchecked")
    public R addParam(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    /** Puts the parameters into the request: in the query or in a form body. */
    protected abstract void applyParams(HttpUrl url, Request.Builder builder);

    /** Sends the request; the answer or the failure reaches the callback on the main thread. */
    public <T> void request(final SimpleCallBack<T> callback) {
        String baseUrl = SuperHttp.config().getBaseUrl();
        HttpUrl url = baseUrl == null ? HttpUrl.parse(suffixUrl) : HttpUrl.parse(baseUrl).resolve(suffixUrl);
        if (url == null) {
            fail(callback, -1, "bad url: " + baseUrl + " + " + suffixUrl);
            return;
        }
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : SuperHttp.config().getGlobalHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        applyParams(url, builder);
        final Type type = resultType(callback);
        SuperHttp.getClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, -1, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                String text = body == null ? "" : body.string();
                response.close();
                if (!response.isSuccessful()) {
                    fail(callback, response.code(), text.isEmpty() ? response.message() : text);
                    return;
                }
                final T data;
                try {
                    data = parse(text, type);
                } catch (RuntimeException e) {
                    fail(callback, -2, String.valueOf(e.getMessage()));
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(data);
                    }
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(String text, Type type) {
        if (type == String.class) {
            return (T) text;
        }
        return GSON.fromJson(text, type);
    }

    private static void fail(final SimpleCallBack<?> callback, final int code, final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(code, msg);
            }
        });
    }

    /** T of the callback's class, e.g. HttpResult&lt;X&gt; for new SimpleCallBack&lt;HttpResult&lt;X&gt;&gt;() {...}. */
    private static Type resultType(SimpleCallBack<?> callback) {
        Class<?> cls = callback.getClass();
        while (cls != null && cls != Object.class) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == SimpleCallBack.class) {
                return ((ParameterizedType) superType).getActualTypeArguments()[0];
            }
            cls = cls.getSuperclass();
        }
        return Object.class;
    }
}
