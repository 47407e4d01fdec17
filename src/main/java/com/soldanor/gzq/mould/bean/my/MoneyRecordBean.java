package com.soldanor.gzq.mould.bean.my;

import java.util.List;

/**
 * Page of coin records.
 */
public class MoneyRecordBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * useType and currencyDeduction are ints that read 0 when unset.
         */
        private int useType;
        private int currencyDeduction;
        private String createTime;

        public int getUseType() {
            return useType;
        }

        public int getCurrencyDeduction() {
            return currencyDeduction;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

}
