package com.soldanor.gzq.mould.bean.my;

/**
 * The user's coin balance.
 */
public class MoneyBean {

    /**
     * An int coin count that reads 0 when unset.
     */
    private int currency;

    public int getCurrency() {
        return currency;
    }

}
