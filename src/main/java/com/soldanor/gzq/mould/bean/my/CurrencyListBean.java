package com.soldanor.gzq.mould.bean.my;

/**
 * One coin recharge option.
 */
public class CurrencyListBean {

    private int id;
    /**
     * account and send are text and must be parsed before arithmetic.
     */
    private String account;
    private String send;

    public int getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getSend() {
        return send;
    }

}
