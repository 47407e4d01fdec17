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

    //endregion
}
