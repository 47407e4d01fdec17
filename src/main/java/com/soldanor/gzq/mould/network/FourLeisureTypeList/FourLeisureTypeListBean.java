/*
 * Wraps one list of post entries. Each entry carries author details, item text and media strings,
 * three counters and a topping flag. The outer object only hands out the list, and each entry is
 * read through getters. Three of an entry's counters can also be changed after it is filled. Any
 * field never filled keeps its Java default, so it reads 0, null or false.
 */
package com.soldanor.gzq.mould.network.FourLeisureTypeList;

import java.util.List;

/**
 * Page of idle-goods posts of one class.
 */
public class FourLeisureTypeListBean {

    private List<ContentBean> content;

    /**
     * Returns the held list itself, so edits made through it change this page. It is null if
     * nothing filled the field, so loops over it need a check first.
     */
    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private int publishId;
        private String avatar;
        private String nickname;
        private int isVip;
        private int isExpert;
        private String idleTitle;
        private String idleTypeTitle;
        private String idlePhotos;
        private String idleVideos;
        private int shareNum;
        private int commentNum;
        private int collectionNum;
        private boolean isTopping;

        public int getPublishId() {
            return publishId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getIsVip() {
            return isVip;
        }

        public int getIsExpert() {
            return isExpert;
        }

        public String getIdleTitle() {
            return idleTitle;
        }

        public String getIdleTypeTitle() {
            return idleTypeTitle;
        }

        public String getIdlePhotos() {
            return idlePhotos;
        }

        public String getIdleVideos() {
            return idleVideos;
        }

        public int getShareNum() {
            return shareNum;
        }

        /**
         * Share, comment and collection counts are the only fields with setters, so they alone can
         * be changed in place on a held entry; all others stay as filled.
         */
        public void setShareNum(int shareNum) {
            this.shareNum = shareNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public int getCollectionNum() {
            return collectionNum;
        }

        public void setCollectionNum(int collectionNum) {
            this.collectionNum = collectionNum;
        }

        public boolean isIsTopping() {
            return isTopping;
        }
    }

}
