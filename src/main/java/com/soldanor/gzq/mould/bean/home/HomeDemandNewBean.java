/*
 * One page of demand posts for the home feed. Each entry carries its title, type title, media
 * strings, an expedited flag, time, distance and pinned state. No setter is declared, so entries
 * are read-only to the shown code.
 */
package com.soldanor.gzq.mould.bean.home;

import java.util.List;

/**
 * Page of demands for the home feed (home/demand).
 */
public class HomeDemandNewBean {

    /**
     * This is null if the page has no list. The getter exposes this same instance.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private int publishId;
        private String demandTitle;
        private String demandTypeTitle;
        private String demandPhotos;
        private String demandFirstVideoPhotos;
        /**
         * The expedited flag is an int, unlike isTopping, so callers compare it numerically.
         * Absent means 0.
         */
        private int demandIsExpedited;
        private String createTime;
        private double distance;
        /**
         * A missing value reads false, so the entry is shown as not pinned.
         */
        private boolean isTopping;

        public int getPublishId() {
            return publishId;
        }

        public String getDemandTitle() {
            return demandTitle;
        }

        public String getDemandTypeTitle() {
            return demandTypeTitle;
        }

        public String getDemandPhotos() {
            return demandPhotos;
        }

        public String getDemandFirstVideoPhotos() {
            return demandFirstVideoPhotos;
        }

        public int getDemandIsExpedited() {
            return demandIsExpedited;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getDistance() {
            return distance;
        }

        public boolean isIsTopping() {
            return isTopping;
        }
    }

}
