/*
 * One page of technical data posts. Each entry holds its title, photos, creation time, view, share
 * and collect counters, and a pinned flag. No setter is declared.
 */
package com.soldanor.gzq.mould.bean.home;

import java.util.List;

/**
 * Page of technical data posts.
 */
public class SkillInfoBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private int publishId;
        private String infoTitle;
        /**
         * The photos are kept as one String, and the bean does not split them.
         */
        private String infoPhotos;
        private String createTime;
        /**
         * The counters are ints, and each reads 0 when absent.
         */
        private int seeNum;
        private int shareNum;
        private int collectionNum;
        /**
         * This reads false when absent. It is exposed as isIsTopping().
         */
        private boolean isTopping;

        public int getPublishId() {
            return publishId;
        }

        public String getInfoTitle() {
            return infoTitle;
        }

        public String getInfoPhotos() {
            return infoPhotos;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getSeeNum() {
            return seeNum;
        }

        public int getShareNum() {
            return shareNum;
        }

        public int getCollectionNum() {
            return collectionNum;
        }

        public boolean isIsTopping() {
            return isTopping;
        }
    }

}
