package com.soldanor.gzq.mould.bean.my;

import java.io.Serializable;

/**
 * A personal (type 1) or company (type 2) certification and its state.
 */
public class CertInfoBean implements Serializable {

    /**
     * Serializable needs every field to be serializable. All fields are int or String, and any new
     * field must keep to that.
     */
    private int type;
    /**
     * An int status that reads 0 when unset.
     */
    private int authStatus;
    private String realname;
    private String idCard;
    private String cardZ;
    private String cardF;
    private String techName;
    private String taxNo;
    private String bzCard;

    public int getType() {
        return type;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public String getRealname() {
        return realname;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getCardZ() {
        return cardZ;
    }

    public String getCardF() {
        return cardF;
    }

    public String getTechName() {
        return techName;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public String getBzCard() {
        return bzCard;
    }

}
