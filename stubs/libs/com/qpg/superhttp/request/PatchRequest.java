/*
 * Replaces PatchRequest of SuperHttp (com.qpg.superhttp), which is not served here.
 */
package com.qpg.superhttp.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * A PATCH request; its parameters go in a form-urlencoded body.
 */
public class PatchRequest extends BaseHttpRequest<PatchRequest> {

    public PatchRequest(String suffixUrl) {
        super(suffixUrl);
    }

    @Override
    protected void applyParams(HttpUrl url, Request.Builder builder) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // a missing value is left out of the form, as a form field without value cannot be sent
            if (param.getValue() != null) {
                form.add(param.getKey(), param.getValue());
            }
        }
        builder.url(url).patch(form.build());
    }
}
