package com.soldanor.gzq.mould.bean.base;

/**
 * The server's error body (sent with HTTP errors such as 401).
 */
public class BaseErrorBean {

    /**
     * Stays null unless it is filled from the error body; nothing here sets it.
     */
    private String error_description;

    public String getError_description() {
        return error_description;
    }
}
