/*
 * Holds one page of post entries in a single wide shape with fields for every kind of post:
 * demand, supply, recruitment, application, info, quiz, life and idle items. These sit beside
 * shared author, place, time and counter fields. Nothing in the class ties a field group to a
 * kind, so a reader decides which group to read and treats the others as possibly null or 0. Most
 * fields have setters, so an entry can also be built by hand and carried through Java
 * serialization.
 */
package com.soldanor.gzq.mould.network.MyPublish;

import java.io.Serializable;
import java.util.List;

/**
 * Page of the user's posts or collections (all kinds in one shape).
 */
public class MyPublishBean {

    /**
     * The outer class is not Serializable, so only single entries, not the page, can go through
     * Java serialization; writing the page throws NotSerializableException.
     */
    private List<ContentBean> content;

    /**
     * Returns the held list, so removing an entry from it removes it from this page too; null if
     * never filled.
     */
    public List<ContentBean> getContent() {
        return content;
    }

    /** One post; the detail screens also build one to pass to the top-placing screen. */
    public static class ContentBean implements Serializable {
        /**
         * publishId has a setter, so a hand-built entry can carry just the id and the display
         * fields it needs while everything else stays at its default. No serialVersionUID is
         * declared, so adding or removing a field changes the computed one, and data written
         * before the change fails to read with InvalidClassException.
         */
        private int publishId;
        /**
         * status has only a getter, so an entry built with new keeps status 0.
         */
        private int status;
        /**
         * isClick, like isTopping, is a boolean, but only isClick has a setter. Code can toggle it
         * on the held entry through setIsClick and read it with getIsClick, and Java serialization
         * carries the changed value along.
         */
        private boolean isClick;
        private String avatar;
        private String nickname;
        private int isVip;
        private int isExpert;
        private String city;
        private String district;
        /**
         * distance has a getter only, so a hand-built entry reads 0.0 here.
         */
        private double distance;
        private String createTime;
        /**
         * modifyTime, like createTime, is text, but only createTime has a setter.
         */
        private String modifyTime;
        private int seeNum;
        private int shareNum;
        private int collectionNum;
        /**
         * commentNum has no setter, while seeNum, shareNum and collectionNum do, so only those
         * three counts can be changed on the held entry.
         */
        private int commentNum;
        private String demandTitle;
        private String demandTypeTitle;
        /**
         * demandPhotos and demandFirstVideoPhotos are single Strings with setters, so any set of
         * several images must be carried inside one value.
         */
        private String demandPhotos;
        private String demandFirstVideoPhotos;
        /**
         * demandIsExpedited is an int flag, not a boolean, and the class passes any value through
         * unchanged.
         */
        private int demandIsExpedited;
        private String supplyTitle;
        private String supplyPhotos;
        private String supplyFirstVideoPhotos;
        private String techName;
        private String techLogo;
        private String recruitPost;
        /**
         * Recruit and apply salaries are each a min/max pair of ints with no order check. A pair
         * like 3000 and 6000 reads back exactly as stored, and a swapped pair reads back swapped.
         */
        private int recruitMinSalary;
        private int recruitMaxSalary;
        private String applyPost;
        private int applyMinSalary;
        private int applyMaxSalary;
        private String infoTitle;
        private String infoPhotos;
        /**
         * infoPrice is an int, so fractional amounts cannot be stored here.
         */
        private int infoPrice;
        /**
         * firstVideoPhotos and videos are general media fields beside the kind-specific ones such
         * as demandFirstVideoPhotos, so a reader must pick which field its kind uses.
         */
        private String firstVideoPhotos;
        private String videos;
        /**
         * The quiz group (quiz, quizTitle, quizRewardAmount, rewardId) and photos have getters
         * only, so a hand-built entry leaves them null or 0.
         */
        private String quiz;
        private String quizTitle;
        private int quizRewardAmount;
        private String rewardId;
        private String photos;
        private String lifeTheme;
        private String lifePhotos;
        private String idleTitle;
        private String idleTypeTitle;
        /**
         * idlePhotos has a setter but idleVideos does not, so a hand-built idle entry can carry
         * images while its video field stays null.
         */
        private String idlePhotos;
        private String idleVideos;
        /**
         * isTopping has no setter, so any entry built with new reports false from isIsTopping.
         */
        private boolean isTopping;

        public int getPublishId() {
            return publishId;
        }

        public void setPublishId(int publishId) {
            this.publishId = publishId;
        }

        public int getStatus() {
            return status;
        }

        public boolean getIsClick() {
            return isClick;
        }

        public void setIsClick(boolean isClick) {
            this.isClick = isClick;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public int getIsExpert() {
            return isExpert;
        }

        public void setIsExpert(int isExpert) {
            this.isExpert = isExpert;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public double getDistance() {
            return distance;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public int getSeeNum() {
            return seeNum;
        }

        public void setSeeNum(int seeNum) {
            this.seeNum = seeNum;
        }

        public int getShareNum() {
            return shareNum;
        }

        public void setShareNum(int shareNum) {
            this.shareNum = shareNum;
        }

        public int getCollectionNum() {
            return collectionNum;
        }

        public void setCollectionNum(int collectionNum) {
            this.collectionNum = collectionNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public String getDemandTitle() {
            return demandTitle;
        }

        public void setDemandTitle(String demandTitle) {
            this.demandTitle = demandTitle;
        }

        public String getDemandTypeTitle() {
            return demandTypeTitle;
        }

        public String getDemandPhotos() {
            return demandPhotos;
        }

        public void setDemandPhotos(String demandPhotos) {
            this.demandPhotos = demandPhotos;
        }

        public String getDemandFirstVideoPhotos() {
            return demandFirstVideoPhotos;
        }

        public void setDemandFirstVideoPhotos(String demandFirstVideoPhotos) {
            this.demandFirstVideoPhotos = demandFirstVideoPhotos;
        }

        public int getDemandIsExpedited() {
            return demandIsExpedited;
        }

        public String getSupplyTitle() {
            return supplyTitle;
        }

        public void setSupplyTitle(String supplyTitle) {
            this.supplyTitle = supplyTitle;
        }

        public String getSupplyPhotos() {
            return supplyPhotos;
        }

        public void setSupplyPhotos(String supplyPhotos) {
            this.supplyPhotos = supplyPhotos;
        }

        public String getSupplyFirstVideoPhotos() {
            return supplyFirstVideoPhotos;
        }

        public void setSupplyFirstVideoPhotos(String supplyFirstVideoPhotos) {
            this.supplyFirstVideoPhotos = supplyFirstVideoPhotos;
        }

        public String getTechName() {
            return techName;
        }

        public void setTechName(String techName) {
            this.techName = techName;
        }

        public String getTechLogo() {
            return techLogo;
        }

        public void setTechLogo(String techLogo) {
            this.techLogo = techLogo;
        }

        public String getRecruitPost() {
            return recruitPost;
        }

        public void setRecruitPost(String recruitPost) {
            this.recruitPost = recruitPost;
        }

        public int getRecruitMinSalary() {
            return recruitMinSalary;
        }

        public void setRecruitMinSalary(int recruitMinSalary) {
            this.recruitMinSalary = recruitMinSalary;
        }

        public int getRecruitMaxSalary() {
            return recruitMaxSalary;
        }

        public void setRecruitMaxSalary(int recruitMaxSalary) {
            this.recruitMaxSalary = recruitMaxSalary;
        }

        public String getApplyPost() {
            return applyPost;
        }

        public int getApplyMinSalary() {
            return applyMinSalary;
        }

        public int getApplyMaxSalary() {
            return applyMaxSalary;
        }

        public String getInfoTitle() {
            return infoTitle;
        }

        public void setInfoTitle(String infoTitle) {
            this.infoTitle = infoTitle;
        }

        public String getInfoPhotos() {
            return infoPhotos;
        }

        public void setInfoPhotos(String infoPhotos) {
            this.infoPhotos = infoPhotos;
        }

        public int getInfoPrice() {
            return infoPrice;
        }

        public void setInfoPrice(int infoPrice) {
            this.infoPrice = infoPrice;
        }

        public String getFirstVideoPhotos() {
            return firstVideoPhotos;
        }

        public void setFirstVideoPhotos(String firstVideoPhotos) {
            this.firstVideoPhotos = firstVideoPhotos;
        }

        public String getVideos() {
            return videos;
        }

        public void setVideos(String videos) {
            this.videos = videos;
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

        public String getRewardId() {
            return rewardId;
        }

        public String getPhotos() {
            return photos;
        }

        public String getLifeTheme() {
            return lifeTheme;
        }

        public void setLifeTheme(String lifeTheme) {
            this.lifeTheme = lifeTheme;
        }

        public String getLifePhotos() {
            return lifePhotos;
        }

        public void setLifePhotos(String lifePhotos) {
            this.lifePhotos = lifePhotos;
        }

        public String getIdleTitle() {
            return idleTitle;
        }

        public void setIdleTitle(String idleTitle) {
            this.idleTitle = idleTitle;
        }

        public String getIdleTypeTitle() {
            return idleTypeTitle;
        }

        public void setIdleTypeTitle(String idleTypeTitle) {
            this.idleTypeTitle = idleTypeTitle;
        }

        public String getIdlePhotos() {
            return idlePhotos;
        }

        public void setIdlePhotos(String idlePhotos) {
            this.idlePhotos = idlePhotos;
        }

        public String getIdleVideos() {
            return idleVideos;
        }

        public boolean isIsTopping() {
            return isTopping;
        }
    }

}
