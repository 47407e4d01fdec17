/*
 * One page of suppliers to choose from. The isClick flag marks a selection on the client side, and
 * its setter lets the list change it in place.
 */
package com.soldanor.gzq.mould.bean.home;

import java.util.List;

/**
 * Page of suppliers to pick for a cooperation.
 */
public class SupplyListBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String userId;
        private String techName;
        private String logo;
        private String business;
        /**
         * Selection starts false for every supplier. Nothing here stops several entries from being
         * true at once.
         */
        private boolean isClick;

        public String getUserId() {
            return userId;
        }

        public String getTechName() {
            return techName;
        }

        public String getLogo() {
            return logo;
        }

        public String getBusiness() {
            return business;
        }

        public boolean getIsClick() {
            return isClick;
        }

        /**
         * This changes only this entry. Any rule of one selection at a time must be enforced by
         * the caller.
         */
        public void setIsClick(boolean isClick) {
            this.isClick = isClick;
        }
    }

}
