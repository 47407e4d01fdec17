/*
 * One page of a user's posts of all kinds. Every post is a single flat ContentBean, whatever its
 * kind. Each kind fills only its own group of fields (demand*, supply*, tech*, recruit*, info*,
 * quiz*, life*, idle*); the other groups stay null or 0. The shared header fields are author,
 * city, distance, time and counters. The row layout comes from itemType, which a caller must set
 * after loading.
 */
package com.soldanor.gzq.mould.bean.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * Page of one user's posts of every kind (history release tab).
 */
public class HistoryPostBean {

    /**
     * This is null when the response carries no list. The getter returns this same list, so
     * callers that change it change the page.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /** One post; type is its kind and, copied into itemType, picks the row layout. */
    public static class ContentBean implements MultiItemEntity {
        private int publishId;
        /**
         * This field is the post's kind as received. Nothing in this class reads it to choose a
         * layout; only itemType does.
         */
        private int type;
        /**
         * This starts at 0 and changes only through setItemType. If that setter is never called,
         * getItemType reports 0 for every row, and all posts get the same layout.
         */
        private int itemType;
        private String avatar;
        private String nickname;
        private int isVip;
        private int isExpert;
        private String city;
        /**
         * Distance is a double, so fractional values survive. The unit is not stated here.
         */
        private double distance;
        /**
         * The time is kept as the raw String; no parsing happens in this bean.
         */
        private String createTime;
        private String display;
        private int seeNum;
        private int shareNum;
        private int collectionNum;
        private int commentNum;
        private String demandTitle;
        private String demandTypeTitle;
        /**
         * Each *Photos field is a single String, and nothing in this bean splits it into separate
         * images.
         */
        private String demandPhotos;
        private String demandFirstVideoPhotos;
        private String supplyTitle;
        private String supplyPhotos;
        private String supplyFirstVideoPhotos;
        private String techName;
        private String techLogo;
        private String recruitPost;
        /**
         * The minimum and maximum salaries are separate ints. Nothing here checks that the minimum
         * is not above the maximum.
         */
        private int recruitMinSalary;
        private int recruitMaxSalary;
        private String infoTitle;
        private String infoPhotos;
        /**
         * The price is an int, so any fractional amount is not kept.
         */
        private int infoPrice;
        private String firstVideoPhotos;
        private String videos;
        private String quiz;
        private String quizTitle;
        /**
         * The reward is an int and reads 0 when absent or for posts that are not quizzes.
         */
        private int quizRewardAmount;
        private String photos;
        private String lifeTheme;
        private String lifePhotos;
        private String lifeVideos;
        private String idleTitle;
        private String idleTypeTitle;
        private String idlePhotos;

        public int getPublishId() {
            return publishId;
        }

        public int getType() {
            return type;
        }

        /**
         * Call this after the bean is filled and before the adapter lays out rows, typically
         * passing getType(), so that getItemType returns a meaningful value.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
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

        public String getCity() {
            return city;
        }

        public double getDistance() {
            return distance;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDisplay() {
            return display;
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

        public int getCommentNum() {
            return commentNum;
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

        public String getRecruitPost() {
            return recruitPost;
        }

        public int getRecruitMinSalary() {
            return recruitMinSalary;
        }

        public int getRecruitMaxSalary() {
            return recruitMaxSalary;
        }

        public String getInfoTitle() {
            return infoTitle;
        }

        public String getInfoPhotos() {
            return infoPhotos;
        }

        public int getInfoPrice() {
            return infoPrice;
        }

        public String getFirstVideoPhotos() {
            return firstVideoPhotos;
        }

        public String getVideos() {
            return videos;
        }

        public String getQuiz() {
            return quiz;
        }

        public String getQuizTitle() {
            return quizTitle;
        }

        public int getQuizRewardAmount() {
            return quizRewardAmount;
        }

        public String getPhotos() {
            return photos;
        }

        public String getLifeTheme() {
            return lifeTheme;
        }

        public String getLifePhotos() {
            return lifePhotos;
        }

        public String getLifeVideos() {
            return lifeVideos;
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

        /**
         * The adapter library's multi-type adapters call this to pick a row layout. It returns
         * itemType, not type.
         */
        @Override
        public int getItemType() {
            return itemType;
        }
    }

}
