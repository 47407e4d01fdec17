// Plain stand-in for the payment library (com.qpg.paylib): not rebuilt, it only lets the app run.
// No Alipay client or server exists here: every payment answers failure (unpaid), unless a test's
// own call has set it to pay (PayAPI.setPaidForTest).
package com.qpg.paylib;

import android.app.Activity;

/** An Alipay order signed by the app's server, and who to tell how paying it went. */
public class AliPayReq2 {

    /** Alipay's result status for a failed payment. */
    private static final String STATUS_FAILED = "4000";
    /** Alipay's result status for a completed payment. */
    private static final String STATUS_PAID = "9000";

    private final String mSignedOrderInfo;
    private OnAliPayListener mListener;

    private AliPayReq2(String signedOrderInfo) {
        mSignedOrderInfo = signedOrderInfo;
    }

    public AliPayReq2 setOnAliPayListener(OnAliPayListener listener) {
        mListener = listener;
        return this;
    }

    /** Pays the order: the listener hears failure, or success when a test has allowed it. */
    void send(boolean paid) {
        if (mListener == null) {
            return;
        }
        if (paid && mSignedOrderInfo != null && !mSignedOrderInfo.isEmpty()) {
            mListener.onPaySuccess("resultStatus={" + STATUS_PAID + "}");
        } else {
            mListener.onPayFailure("resultStatus={" + STATUS_FAILED + "}");
        }
    }

    public static class Builder {
        private String mSignedOrderInfo;

        public Builder with(Activity activity) {
            return this;
        }

        public Builder setSignedAliPayOrderInfo(String signedOrderInfo) {
            mSignedOrderInfo = signedOrderInfo;
            return this;
        }

        public AliPayReq2 create() {
            return new AliPayReq2(mSignedOrderInfo);
        }
    }

    public interface OnAliPayListener {
        void onPaySuccess(String resultInfo);

        void onPayFailure(String resultInfo);

        void onPayConfirmimg(String resultInfo);

        void onPayCheck(String status);
    }
}
