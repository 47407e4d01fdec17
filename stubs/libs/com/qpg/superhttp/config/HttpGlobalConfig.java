/*
 * Replaces HttpGlobalConfig of SuperHttp (com.qpg.superhttp), which is not served here.
 */
package com.qpg.superhttp.config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Settings shared by every request: the base URL paths are resolved against, and headers sent
 * with each request.
 */
public class HttpGlobalConfig {
    private static final HttpGlobalConfig INSTANCE = new HttpGlobalConfig();

    private String baseUrl;
    private final Map<String, String> globalHeaders = new LinkedHashMap<>();

    private HttpGlobalConfig() {
    }

    public static HttpGlobalConfig getInstance() {
        return INSTANCE;
    }

    /** A relative request path is resolved against this URL (which should end with "/"). */
    public HttpGlobalConfig setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** Adds these headers to every later request, replacing earlier values of the same names. */
    public HttpGlobalConfig globalHeaders(Map<String, String> headers) {
        globalHeaders.putAll(headers);
        return this;
    }

    public Map<String, String> getGlobalHeaders() {
        return globalHeaders;
    }
}
