/*
 * Holds one currency deduction entry as three public, mutable fields that also have getters and
 * setters; the constructor sets all three at once, and toString prints them as
 * CurrencyBean{currencyDeduction=..., id=..., useType='...'}.
 */
package com.soldanor.gzq.mould.network.Currency;

/**
 * @Description: 零钱类
 */

public class CurrencyBean {

    /**
     * Boxed Integer, so it may be null; toString then prints "null", while unboxing it into an int
     * would throw NullPointerException.
     */
    public Integer currencyDeduction;
    public Integer id;
    public String useType;

    public CurrencyBean(Integer currencyDeduction, Integer id, String useType) {
        this.currencyDeduction = currencyDeduction;
        this.id = id;
        this.useType = useType;
    }

    public Integer getCurrencyDeduction() {
        return currencyDeduction;
    }

    public void setCurrencyDeduction(Integer currencyDeduction) {
        this.currencyDeduction = currencyDeduction;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    @Override
    public String toString() {
        return "CurrencyBean{" +
                "currencyDeduction=" + currencyDeduction +
                ", id=" + id +
                ", useType='" + useType + '\'' +
                '}';
    }
}
