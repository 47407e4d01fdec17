// Plain stand-in for the payment library (com.qpg.paylib): not rebuilt, it only lets the app run.
// Payments always answer unpaid. Only a test's own call to setPaidForTest(true) makes an Alipay
// payment report success.
package com.qpg.paylib;

import android.util.Log;

public class PayAPI {

    private static final String TAG = "PayAPI";
    private static PayAPI sInstance;
    private static boolean sPaidForTest;

    private PayAPI() {
    }

    public static synchronized PayAPI getInstance() {
        if (sInstance == null) {
            sInstance = new PayAPI();
        }
        return sInstance;
    }

    /** Test hook: whether Alipay payments succeed from now on (false by default). Only tests call this. */
    public static synchronized void setPaidForTest(boolean paid) {
        sPaidForTest = paid;
    }

    public void sendPayRequest(AliPayReq2 req) {
        boolean paid;
        synchronized (PayAPI.class) {
            paid = sPaidForTest;
        }
        req.send(paid);
    }

    /** There is no WeChat client to hand the order to: nothing is paid and nothing is reported. */
    public void sendPayRequest(WechatPayReq req) {
        Log.w(TAG, "No WeChat client: order " + req.getPrepayId() + " is not paid");
    }
}
