/*
 * One page of suppliers with their follower counts and relationship state. Both of these values
 * have setters, so a row can be updated in place, for example after a follow toggle.
 */
package com.soldanor.gzq.mould.bean.home;

import java.util.List;

/**
 * Page of suppliers with their follow state.
 */
public class SupplyListByPageBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private int id;
        private String userId;
        private String techName;
        private String logo;
        private String supplyClass;
        /**
         * The follower count is an int, and setFans replaces it outright. The bean does no
         * counting itself.
         */
        private int fans;
        /**
         * The relationship is an int, changeable through setRelationShip. What its values mean is
         * not defined here.
         */
        private int relationShip;

        public int getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getTechName() {
            return techName;
        }

        public String getLogo() {
            return logo;
        }

        public String getSupplyClass() {
            return supplyClass;
        }

        public int getFans() {
            return fans;
        }

        /**
         * The caller computes the new count. There is no guard, so a negative value is accepted as
         * given.
         */
        public void setFans(int fans) {
            this.fans = fans;
        }

        public int getRelationShip() {
            return relationShip;
        }

        public void setRelationShip(int relationShip) {
            this.relationShip = relationShip;
        }
    }

}
