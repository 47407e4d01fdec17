/*
 * Replaces SimpleCallBack of SuperHttp (com.qpg.superhttp), which is not served here.
 */
package com.qpg.superhttp.callback;

/**
 * Receives one request's answer on the main thread: the body parsed into T, or the failure.
 * T is read from the subclass's type argument, e.g. new SimpleCallBack&lt;HttpResult&lt;X&gt;&gt;() {...}.
 */
public abstract class SimpleCallBack<T> {

    public abstract void onSuccess(T data);

    /**
     * errCode is the HTTP status of an unsuccessful answer (errMsg its body, or its reason when
     * empty), -1 when the server could not be reached, -2 when the body did not parse into T.
     */
    public abstract void onFail(int errCode, String errMsg);
}
