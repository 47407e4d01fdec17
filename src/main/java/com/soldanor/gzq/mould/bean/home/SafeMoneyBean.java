package com.soldanor.gzq.mould.bean.home;

/**
 * The margin (safety money) needed to invite a consultant.
 */
public class SafeMoneyBean {

    /**
     * An unset margin reads 0, because a primitive int has no null.
     */
    private int safemoney;

    public int getSafemoney() {
        return safemoney;
    }

}
