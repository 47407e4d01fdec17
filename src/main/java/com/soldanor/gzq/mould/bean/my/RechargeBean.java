package com.soldanor.gzq.mould.bean.my;

/**
 * A payment order: WeChat fields, or body as the signed Alipay order.
 */
public class RechargeBean {

    private String appId;
    private String partnerId;
    private String prepay_id;
    /**
     * package is a Java keyword, so this field cannot take that name.
     */
    private String packages;
    private String nonceStr;
    private String timeStamp;
    private String paySign;
    /**
     * Reads null when unset, and the WeChat fields above may be null when body is the one used.
     */
    private String body;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getPackages() {
        return packages;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPaySign() {
        return paySign;
    }

    public String getBody() {
        return body;
    }

}
