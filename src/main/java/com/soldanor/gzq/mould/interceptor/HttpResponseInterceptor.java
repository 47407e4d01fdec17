/*
 * Times each call and passes the response through logForResponse. For text-like bodies, that
 * method reads the whole body into a string, tries to parse it as BaseModel into a shared field,
 * and returns a copy of the response with a fresh body. A body can be read only once, so the copy
 * lets callers downstream still read it. Responses with other content types, or that fail along
 * the way, are returned as received.
 */
package com.soldanor.gzq.mould.interceptor;

import android.support.annotation.NonNull;

import com.soldanor.gzq.farme.basemvp.BaseModel;
import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class HttpResponseInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    Gson gson = new Gson();
    BaseModel baseModel;

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();

        // For example, 250,000,000 ns between t1 and t2 becomes 250 ms for tookMs.
        long t1 = System.nanoTime();
        try {
            Response response = chain.proceed(request);
            long t2 = System.nanoTime();
            // 处理响应结果
            return logForResponse(response, TimeUnit.NANOSECONDS.toMillis(t2 - t1));
        } catch (Exception e) {
            throw e;
        }
    }


    /**
     * 读取文本类响应体并解析为 BaseModel，再重新包装响应
     */
    private Response logForResponse(Response response, long tookMs) {
        Response.Builder builder = response.newBuilder();
        // The built copy shares the same body object as response, so reading it here consumes the
        // original body. That is why a new body is created before returning.
        Response clone = builder.build();
        ResponseBody body = clone.body();
        if (body != null) {
            try {// 获取响应结果，并对数据进行修改重新包装
                // A response without a content type makes isPlaintext throw, because it calls
                // type() on null. The outer catch then returns the original response, whose body
                // has not been read yet.
                if (isPlaintext(body.contentType())) {
                    String html = body.string();
                    try {
                        // Holds only the last parsed body. Text that is not valid JSON for
                        // BaseModel is ignored and the response is still rebuilt.
                        baseModel = gson.fromJson(html, BaseModel.class);
                    } catch (Exception e) {

                    }
                    MediaType mediaType = body.contentType();
                    // The string is encoded with the charset named in mediaType, or UTF-8 when it
                    // names none.
                    ResponseBody newBody = ResponseBody.create(mediaType, html);
                    return response.newBuilder()
                            .body(newBody)
                            .build();
                }
            } catch (Exception e) {

            }
        }
        return response;
    }

    private boolean isPlaintext(MediaType mediaType) {
        // "text/plain" passes on its type. "application/json; charset=utf-8" passes on its subtype
        // containing "json". "image/png" returns false.
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }
        String subtype = mediaType.subtype();
        if (subtype != null) {
            subtype = subtype.toLowerCase();
            if (subtype.contains("x-www-form-urlencoded") ||
                    subtype.contains("json") ||
                    subtype.contains("xml") ||
                    subtype.contains("html"))
                return true;
        }
        return false;
    }

    /**
     * Writes the body of a request copy into a buffer and resolves its charset from the content
     * type, using UTF-8 when none is named. Any exception is printed and swallowed.
     */
    private void bodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            RequestBody body = copy.body();
            if (body != null) {
                body.writeTo(buffer);
                Charset charset = UTF8;
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
