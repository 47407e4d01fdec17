/*
 * Holds one demand for its detail page: publisher profile and markers, type id and title, text,
 * contact number, media references, two locations, distance, and the viewer's collect state. It is
 * Serializable so a whole instance can be passed on to the edit screen, which works because every
 * field is a primitive or a String. No serialVersionUID is declared, so Java derives one from the
 * class shape; adding or removing a field changes it, and a stream written before such a change no
 * longer deserializes.
 */
package com.soldanor.gzq.mould.network.DemandDetails;

import java.io.Serializable;

/**
 * A demand with its publisher; also handed to the edit screen.
 */
public class DemandDetailsBean implements Serializable {

    private int publishId;
    private String userId;
    private String avatar;
    private String nickname;
    /**
     * Publisher details as text; creditScore is a String rather than a number, so any arithmetic
     * needs parsing first.
     */
    private String position;
    private String techName;
    private String creditScore;
    /**
     * Publisher markers are ints, defaulting to 0 when absent.
     */
    private int isAuth;
    private int isVip;
    private int isExpert;
    private int isDesigner;
    /**
     * Numeric type id, with demandTypeTitle as its display text.
     */
    private int demandType;
    private String demandTypeTitle;
    private String demandTitle;
    private String demandDescription;
    /**
     * Contact number as given in the response.
     */
    private String demandMobile;
    /**
     * Each media kind, audio included, is a single string.
     */
    private String demandPhotos;
    private String demandVideos;
    private String demandFirstVideoPhotos;
    private String demandAudio;
    /**
     * An int, not a boolean, defaulting to 0.
     */
    private int isExpedited;
    /**
     * city and district describe the posting location; workCity and workDistrict are kept as a
     * separate pair.
     */
    private String city;
    private String district;
    private String workCity;
    private String workDistrict;
    /**
     * A double; the unit is whatever the server sends.
     */
    private double distance;
    private String createTime;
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

    public String getPosition() {
        return position;
    }

    public String getTechName() {
        return techName;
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

    public int getDemandType() {
        return demandType;
    }

    public String getDemandTypeTitle() {
        return demandTypeTitle;
    }

    public String getDemandTitle() {
        return demandTitle;
    }

    public String getDemandDescription() {
        return demandDescription;
    }

    public String getDemandMobile() {
        return demandMobile;
    }

    public String getDemandPhotos() {
        return demandPhotos;
    }

    public String getDemandVideos() {
        return demandVideos;
    }

    public String getDemandFirstVideoPhotos() {
        return demandFirstVideoPhotos;
    }

    public String getDemandAudio() {
        return demandAudio;
    }

    public int getIsExpedited() {
        return isExpedited;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getWorkCity() {
        return workCity;
    }

    public String getWorkDistrict() {
        return workDistrict;
    }

    public double getDistance() {
        return distance;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public boolean isIsCollection() {
        return isCollection;
    }

}
