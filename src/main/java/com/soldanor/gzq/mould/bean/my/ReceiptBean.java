package com.soldanor.gzq.mould.bean.my;

import java.util.List;

/**
 * Page of people who took the user's order.
 */
public class ReceiptBean {

    /**
     * Null when unset, and getContent returns this same list.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String name;
        private String avatar;
        private String expertise;
        /**
         * All four fields are Strings that read null when unset.
         */
        private String mobile;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getExpertise() {
            return expertise;
        }

        public String getMobile() {
            return mobile;
        }
    }

}
