/*
 * Holds one page of supply entries. Each has a user id, a tech name and logo, a title, photo
 * strings, a creation time, a distance and a topping flag. Every field is read-only here and none
 * is assigned, so an unfilled entry returns null, 0.0 or false.
 */
package com.soldanor.gzq.mould.network.HomeSupplyList;

import java.util.List;

/**
 * Page of supplies for the home feed.
 */
public class HomeSupplyListBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private int publishId;
        private String userId;
        private String techName;
        private String techLogo;
        private String supplyTitle;
        /**
         * Photo values are single Strings, not lists, so splitting one into several images is up
         * to the reader.
         */
        private String supplyPhotos;
        private String supplyFirstVideoPhotos;
        private String createTime;
        private double distance;
        private boolean isTopping;

        public int getPublishId() {
            return publishId;
        }

        public String getUserId() {
            return userId;
        }

        public String getTechName() {
            return techName;
        }

        public String getTechLogo() {
            return techLogo;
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
