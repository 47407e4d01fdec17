/*
 * One page of a supplier's other supply posts. Each entry carries its title, photos, first-video
 * cover, company name and logo, creation time and distance. No setter is declared, so entries are
 * read-only to the shown code.
 */
package com.soldanor.gzq.mould.bean.home;

import java.util.List;

/**
 * Page of a supplier's other supplies.
 */
public class SupplyHistoryBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private int publishId;
        private String supplyTitle;
        private String supplyPhotos;
        /**
         * The photos and the video cover are separate Strings, and either can be null on its own.
         */
        private String supplyFirstVideoPhotos;
        private String techName;
        private String techLogo;
        private String createTime;
        /**
         * Distance is a double, so fractional values are kept. The unit is not stated.
         */
        private double distance;

        public int getPublishId() {
            return publishId;
        }

        public String getSupplyTitle() {
            return supplyTitle;
        }

        public String getSupplyPhotos() {
            return supplyPhotos;
        }

        public String getSupplyFirstVideoPhotos() {
            return supplyFirstVideoPhotos;
        }

        public String getTechName() {
            return techName;
        }

        public String getTechLogo() {
            return techLogo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getDistance() {
            return distance;
        }
    }

}
