package com.soldanor.gzq.farme.exception;

import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns a request failure into a code and a message for the screen.
 */
public class ExceptionHandler {

    /** Failures without an HTTP or server status. */
    public static final int UNKNOWN = 1000;
    /**
     * Local codes start at 1000, above every HTTP status (100–599).
     */
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;

    /**
     * An HTTP error keeps its status code and carries the response's error body as the message
     * (the server's JSON error, read by HttpObserver); a server error keeps its own code and
     * message.
     */
    public static ResponseThrowable handleException(Throwable e) {
        ResponseThrowable ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new ResponseThrowable(e, httpException.code());
            try {
                // The body can be read only once. Any failure here, including a missing body,
                // falls back to the HTTP status message.
                ex.message = httpException.response().errorBody().string();
            } catch (Exception bodyError) {
                ex.message = httpException.message();
            }
        } else if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            ex = new ResponseThrowable(e, serverException.code);
            ex.message = serverException.message;
        } else if (e instanceof JsonParseException) {
            ex = new ResponseThrowable(e, PARSE_ERROR);
            ex.message = "数据解析错误";
        } else if (e instanceof IOException) {
            ex = new ResponseThrowable(e, NETWORK_ERROR);
            ex.message = "网络连接失败，请检查网络";
        } else {
            ex = new ResponseThrowable(e, UNKNOWN);
            ex.message = "未知错误";
        }
        return ex;
    }

    public static class ResponseThrowable extends Exception {
        public int code;
        /**
         * This field is separate from Throwable's message. getMessage() still returns the text
         * built from the cause.
         */
        public String message;

        public ResponseThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }

    /**
     * A refusal reported by the server with its own code; the message is its error body.
     */
    public static class ServerException extends RuntimeException {
        public int code;
        public String message;

        public ServerException(int code, String message) {
            super(message);
            this.code = code;
            this.message = message;
        }
    }
}
