package com.soldanor.gzq.mould.bean.home;

/**
 * A video post with its price and the viewer's pay/collect state.
 */
public class VideoDetailBean {

    /**
     * These fields are private, so SkillInfoDetailBean, which extends this class, reaches them
     * only through the getters.
     */
    private int publishId;
    private String userId;
    private String avatar;
    private String nickname;
    /**
     * isVip and isExpert are int flags, not booleans, and read 0 when unset.
     */
    private int isVip;
    private int isExpert;
    private String city;
    private String district;
    private String createTime;
    private String infoTitle;
    private String infoContent;
    private String infoVideos;
    private String infoFirstVideoPhotos;
    /**
     * A whole-number price that reads 0 when unset.
     */
    private int infoPrice;
    private int seeNum;
    private int shareNum;
    private int collectionNum;
    /**
     * Both viewer flags read false when unset, so a missing value counts as not collected and not
     * paid.
     */
    private boolean isCollection;
    private boolean isPay;

    public int getPublishId() {
        return publishId;
    }

    public String getUserId() {
        return userId;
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

    public String getDistrict() {
        return district;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public String getInfoContent() {
        return infoContent;
    }

    public String getInfoVideos() {
        return infoVideos;
    }

    public String getInfoFirstVideoPhotos() {
        return infoFirstVideoPhotos;
    }

    public int getInfoPrice() {
        return infoPrice;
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

    public boolean isIsCollection() {
        return isCollection;
    }

    public boolean isIsPay() {
        return isPay;
    }

}
