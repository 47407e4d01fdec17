/*
 * Holds one idle-goods post for its detail page: the publisher with credit score and markers,
 * title, type title and contact number, media references, city and district, counts, and the
 * viewer's collect state. Every field is private with a getter only, so values come from whatever
 * fills the fields. Unlike DemandDetailsBean, it is not Serializable, so an instance cannot be
 * serialized as a whole.
 */
package com.soldanor.gzq.mould.network.FourLeisureDetails;

/**
 * An idle-goods post with its publisher and the viewer's collect state.
 */
public class FourLeisureDetailsBean {

    private int publishId;
    private String userId;
    private String avatar;
    private String nickname;
    /**
     * Credit score is a String, so numeric use needs parsing first.
     */
    private String creditScore;
    /**
     * Publisher markers are ints, defaulting to 0 when absent.
     */
    private int isAuth;
    private int isVip;
    private int isExpert;
    private int isDesigner;
    private String idleTitle;
    /**
     * The type is kept only as display text; there is no numeric type id here.
     */
    private String idleTypeTitle;
    private String idleMobile;
    /**
     * Photos, videos and video cover images are each one string.
     */
    private String idlePhotos;
    private String idleVideos;
    private String idleFirstVideoPhotos;
    private String city;
    private String district;
    private String createTime;
    /**
     * Counts default to 0 when absent.
     */
    private int seeNum;
    private int shareNum;
    private int collectionNum;
    /**
     * Paired with isCollection; 0 when absent.
     */
    private int collectionId;
    private boolean isCollection;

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

    public String getCreditScore() {
        return creditScore;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getIsExpert() {
        return isExpert;
    }

    public int getIsDesigner() {
        return isDesigner;
    }

    public String getIdleTitle() {
        return idleTitle;
    }

    public String getIdleTypeTitle() {
        return idleTypeTitle;
    }

    public String getIdleMobile() {
        return idleMobile;
    }

    public String getIdlePhotos() {
        return idlePhotos;
    }

    public String getIdleVideos() {
        return idleVideos;
    }

    public String getIdleFirstVideoPhotos() {
        return idleFirstVideoPhotos;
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

    public int getSeeNum() {
        return seeNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public boolean isIsCollection() {
        return isCollection;
    }

}
