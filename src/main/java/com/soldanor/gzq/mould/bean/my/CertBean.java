package com.soldanor.gzq.mould.bean.my;

/**
 * Real-name certification of the user.
 */
public class CertBean {

    /**
     * The only field here, and it is null when unset.
     */
    private String realname;

    public String getRealname() {
        return realname;
    }

}
