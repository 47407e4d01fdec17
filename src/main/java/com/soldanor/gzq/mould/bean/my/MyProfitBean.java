package com.soldanor.gzq.mould.bean.my;

/**
 * Profit: balance, total income and a page of income records.
 */
public class MyProfitBean {

    /**
     * balance and totalIncome are text, so parse them before any arithmetic.
     */
    private String balance;
    private String totalIncome;
    /**
     * Null when unset, and its content list may also be null.
     */
    private IncomeRecordBean incomeRecord;

    public String getBalance() {
        return balance;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public IncomeRecordBean getIncomeRecord() {
        return incomeRecord;
    }

    /** The page of income records, the same shape as {@link IncomeBreakBean}. */
    public static class IncomeRecordBean extends IncomeBreakBean {
    }

}
