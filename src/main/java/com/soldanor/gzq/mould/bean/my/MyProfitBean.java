package com.soldanor.gzq.mould.bean.my;

import java.util.List;

/**
 * Profit: balance, total income and a page of income records.
 */
public class MyProfitBean {

    private String balance;
    private String totalIncome;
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

    public static class IncomeRecordBean {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {
            private String title;
            private String description;
            private int amount;
            private String createTime;

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public int getAmount() {
                return amount;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }

}
