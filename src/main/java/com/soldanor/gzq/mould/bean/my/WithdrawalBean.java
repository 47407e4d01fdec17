package com.soldanor.gzq.mould.bean.my;

import java.util.List;

/**
 * Withdrawals with a page of records.
 */
public class WithdrawalBean {

    /**
     * Records sit two levels down, at list.content. getList() and getContent() return null unless
     * something assigns them.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {
            private int type;
            private int status;
            /**
             * amount and createTime are kept as strings; nothing here parses them into numbers or
             * dates.
             */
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
