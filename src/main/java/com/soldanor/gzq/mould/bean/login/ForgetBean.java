package com.soldanor.gzq.mould.bean.login;

/**
 * Answer of a password reset: the new login token.
 */
public class ForgetBean {

    /**
     * Null when unset, so check it before use.
     */
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

}
