/*
 * Holds one supply listing with its publisher's profile and company data. Private fields with
 * getters only are filled by reflection, as a JSON reader does, and the Serializable instance can
 * travel between screens. Values the data leaves out keep Java defaults: 0 or 0.0 for numbers,
 * false for isCollection and null for strings.
 */
package com.soldanor.gzq.mould.network.SupplyDetails;

import java.io.Serializable;

/**
 * A supply with its supplier; also handed to the edit screen.
 */
public class SupplyDetailsListBean implements Serializable {

    private int publishId;
    private String userId;
    private String avatar;
    private String nickname;
    private String phone;
    private String position;
    /**
     * Kept as a string, not a number, so it is shown as received and any arithmetic needs parsing
     * first.
     */
    private String creditScore;
    private String techName;
    private String techLogo;
    /**
     * The status flags are ints read as numbers, not booleans; an absent flag reads 0.
     */
    private int isAuth;
    private int isVip;
    private int isExpert;
    private int isDesigner;
    private String supplyTitle;
    private String supplyTypeTitle;
    private String supplyDesc;
    private String supplyContactInfo;
    /**
     * Photos, videos and the first video's photo are each held as one string, not as a list.
     */
    private String supplyPhotos;
    private String supplyVideos;
    private String supplyFirstVideoPhotos;
    private String city;
    private String district;
    private String workDistrict;
    /**
     * A double that reads 0.0 when the data gives no distance, which cannot be told apart from a
     * real zero.
     */
    private double distance;
    private String createTime;
    /**
     * Kept apart from isCollection; the class does not tie one value to the other.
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

    public String getPhone() {
        return phone;
    }

    public String getPosition() {
        return position;
    }

    public String getCreditScore() {
        return creditScore;
    }

    public String getTechName() {
        return techName;
    }

    public String getTechLogo() {
        return techLogo;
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

    public String getSupplyTitle() {
        return supplyTitle;
    }

    public String getSupplyTypeTitle() {
        return supplyTypeTitle;
    }

    public String getSupplyDesc() {
        return supplyDesc;
    }

    public String getSupplyContactInfo() {
        return supplyContactInfo;
    }

    public String getSupplyPhotos() {
        return supplyPhotos;
    }

    public String getSupplyVideos() {
        return supplyVideos;
    }

    public String getSupplyFirstVideoPhotos() {
        return supplyFirstVideoPhotos;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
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
