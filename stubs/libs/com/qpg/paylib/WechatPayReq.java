// Plain stand-in for the payment library (com.qpg.paylib): not rebuilt, it only lets the app run.
// No WeChat client exists here, so a WeChat payment is never made and never reported paid.
package com.qpg.paylib;

import android.app.Activity;

/** A WeChat Pay order prepared by the app's server. */
public class WechatPayReq {

    private final String mPrepayId;

    private WechatPayReq(String prepayId) {
        mPrepayId = prepayId;
    }

    String getPrepayId() {
        return mPrepayId;
    }

    public static class Builder {
        private String mPrepayId;

        public Builder with(Activity activity) {
            return this;
        }

        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setPartnerId(String partnerId) {
            return this;
        }

        public Builder setPrepayId(String prepayId) {
            mPrepayId = prepayId;
            return this;
        }

        public Builder setPackageValue(String packageValue) {
            return this;
        }

        public Builder setNonceStr(String nonceStr) {
            return this;
        }

        public Builder setTimeStamp(String timeStamp) {
            return this;
        }

        public Builder setSign(String sign) {
            return this;
        }

        public WechatPayReq create() {
            return new WechatPayReq(mPrepayId);
        }
    }
}
