/*
 * One page of video posts. Each entry holds its title, cover image, price, view count and pinned
 * flag, all read-only.
 */
package com.soldanor.gzq.mould.bean.home;

import java.util.List;

/**
 * Page of video posts.
 */
public class SkillVideoBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private int publishId;
        private String infoTitle;
        /**
         * The cover is a single String, separate from any video URL, which this entry does not
         * carry.
         */
        private String firstVideoPhotos;
        /**
         * The price is an int. A value of 0 is indistinguishable from an absent price.
         */
        private int infoPrice;
        private int seeNum;
        private boolean isTopping;

        public int getPublishId() {
            return publishId;
        }

        public String getInfoTitle() {
            return infoTitle;
        }

        public String getFirstVideoPhotos() {
            return firstVideoPhotos;
        }

        public int getInfoPrice() {
            return infoPrice;
        }

        public int getSeeNum() {
            return seeNum;
        }

        public boolean isIsTopping() {
            return isTopping;
        }
    }

}
