/*
 * Page of companies as the server sends it: content holds one ContentBean per company, and no
 * field changes after it is read.
 */
package com.soldanor.gzq.mould.bean.home;

import java.util.List;

/**
 * Page of companies (design tab).
 */
public class CompanyListBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String userId;
        private String techName;
        private String techLogo;
        private String city;
        private String business;
        /**
         * total and lately are counts kept exactly as sent, with no range enforced.
         */
        private int total;
        private int lately;

        public String getUserId() {
            return userId;
        }

        public String getTechName() {
            return techName;
        }

        public String getTechLogo() {
            return techLogo;
        }

        public String getCity() {
            return city;
        }

        public String getBusiness() {
            return business;
        }

        public int getTotal() {
            return total;
        }

        public int getLately() {
            return lately;
        }
    }

}
