package com.soldanor.gzq.mould.network.base;

/**
 * The server's answer envelope: status 900000 is success and data holds the payload; otherwise
 * error_description says what went wrong.
 */
public class HttpResult<T> {

    private int status;
    private String message;
    private T data;
    private String error_description;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public String getError_description() {
        return error_description;
    }
}
