/*
 * Page of designers or studios: content holds one ContentBean per entry. Every field is read-only
 * except isClick, which a list can change in place.
 */
package com.soldanor.gzq.mould.bean.home;

import java.util.List;

/**
 * Page of designers/studios.
 */
public class DesignBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String designerId;
        private String userId;
        private String name;
        private String logo;
        private String title;
        private String skill;
        /**
         * fans and collectionNum are counts kept as plain ints, with no check on their range.
         */
        private int fans;
        private int collectionNum;
        private boolean isAttention;
        /**
         * The only field with a setter, so a screen can flip it on the shared bean and redraw the
         * row without building a new one.
         */
        private boolean isClick;

        public String getDesignerId() {
            return designerId;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getTitle() {
            return title;
        }

        public String getSkill() {
            return skill;
        }

        public int getFans() {
            return fans;
        }

        public int getCollectionNum() {
            return collectionNum;
        }

        public boolean isIsAttention() {
            return isAttention;
        }

        public boolean getIsClick() {
            return isClick;
        }

        public void setIsClick(boolean isClick) {
            this.isClick = isClick;
        }
    }

}
