package com.soldanor.gzq.mould.bean.my;

import java.util.List;

/**
 * Page of margin records.
 */
public class SafeMoneyRecordBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String body;
        /**
         * An int amount that reads 0 when unset, while body and createTime read null.
         */
        private int currencyDeduction;
        private String createTime;

        public String getBody() {
            return body;
        }

        public int getCurrencyDeduction() {
            return currencyDeduction;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

}
