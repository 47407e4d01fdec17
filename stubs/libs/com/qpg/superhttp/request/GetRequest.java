/*
 * Replaces GetRequest of SuperHttp (com.qpg.superhttp), which is not served here.
 */
package com.qpg.superhttp.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * A GET request; its parameters go in the query string.
 */
public class GetRequest extends BaseHttpRequest<GetRequest> {

    public GetRequest(String suffixUrl) {
        super(suffixUrl);
    }

    @Override
    protected void applyParams(HttpUrl url, Request.Builder builder) {
        HttpUrl.Builder withQuery = url.newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            withQuery.addQueryParameter(param.getKey(), param.getValue());
        }
        builder.url(withQuery.build()).get();
    }
}
