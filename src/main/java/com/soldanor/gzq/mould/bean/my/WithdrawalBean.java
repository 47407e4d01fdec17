package com.soldanor.gzq.mould.bean.my;

/**
 * Withdrawals with a page of records.
 */
public class WithdrawalBean {

    public static class ListBean {
        public static class ContentBean {
            private int type;
            private int status;
            private String amount;
            private String createTime;

            public int getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public String getAmount() {
                return amount;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }

}
