package com.soldanor.gzq.mould.bean.my;

import java.util.List;

/**
 * Page of income records.
 */
public class IncomeBreakBean {

    /**
     * Private, so the subclass MyProfitBean.IncomeRecordBean reads it only through getContent.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String title;
        private String description;
        /**
         * An int amount that reads 0 when unset.
         */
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
