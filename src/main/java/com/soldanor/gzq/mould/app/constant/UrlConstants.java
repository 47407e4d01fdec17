package com.soldanor.gzq.mould.app.constant;

/**
 * Server roots; paths such as LOGIN are relative and are resolved against BASE_URL.
 */
public interface UrlConstants {
    //region 基础URL

    String HOST_SITE_HTTPS = "https://192.168.0.1:8080/";
    /**
     * Ends in "/" so relative paths join without a doubled or missing slash.
     */
    String BASE_URL = "http://203.0.113.10:8080/app/";

    String LOGIN = "Login";

    /** OSS endpoint of the upload bucket "modelworld" (files are read back under https://modelworld.oss-cn-hangzhou.aliyuncs.com/). */
    String OSS_ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com";

    /**
     * The server in use: the system property mould.server (tests and runs set it to the local
     * stand-in, e.g. http://127.0.0.1:8080/) replaces BASE_URL for Retrofit and SuperHttp.
     */
    static String server() {
        return System.getProperty("mould.server", BASE_URL);
    }

    /**
     * The OSS endpoint in use: OSS_ENDPOINT; with mould.server set, over plain HTTP, as the
     * server there takes the upload client's requests as their proxy (ModuleWorldApplication).
     */
    static String ossEndpoint() {
        return System.getProperty("mould.server") == null ? OSS_ENDPOINT : OSS_ENDPOINT.replace("https:", "http:");
    }

    /** Where an uploaded object is read back: mould.server when set, else the bucket's own address. */
    static String ossFiles(String bucketUrl) {
        return System.getProperty("mould.server", bucketUrl);
    }

    //endregion
}
