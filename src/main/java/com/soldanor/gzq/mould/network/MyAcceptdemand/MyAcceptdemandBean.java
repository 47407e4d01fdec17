/*
 * Plain data holder for one MyAcceptdemand record. It has ten private fields, each with a getter
 * and setter that read or assign it directly, with no checks or conversion.
 */
package com.soldanor.gzq.mould.network.MyAcceptdemand;

public class MyAcceptdemandBean {

    /**
     * This is a long, and it reads 0 until it is set.
     */
    private long demandCreateTime;
    private String demandFirstVideoPhotos;
    /**
     * This is an int, and it reads 0 until it is set.
     */
    private int demandId;
    /**
     * Latitude and longitude are kept as Strings, so any numeric use needs parsing first.
     */
    private String demandLatitude;
    private String demandLongitude;
    /**
     * Photos, videos and the first video photos are each a single String, with no splitting into
     * lists here.
     */
    private String demandPhotos;
    private String demandTitle;
    private String demandType;
    private String demandVideos;
    /**
     * This is a String rather than a boolean, so its value is whatever text was last set.
     */
    private String isInvalid;

    public long getDemandCreateTime() {
        return demandCreateTime;
    }

    public void setDemandCreateTime(long demandCreateTime) {
        this.demandCreateTime = demandCreateTime;
    }

    public String getDemandFirstVideoPhotos() {
        return demandFirstVideoPhotos;
    }

    public void setDemandFirstVideoPhotos(String demandFirstVideoPhotos) {
        this.demandFirstVideoPhotos = demandFirstVideoPhotos;
    }

    public int getDemandId() {
        return demandId;
    }

    public void setDemandId(int demandId) {
        this.demandId = demandId;
    }

    public String getDemandLatitude() {
        return demandLatitude;
    }

    public void setDemandLatitude(String demandLatitude) {
        this.demandLatitude = demandLatitude;
    }

    public String getDemandLongitude() {
        return demandLongitude;
    }

    public void setDemandLongitude(String demandLongitude) {
        this.demandLongitude = demandLongitude;
    }

    public String getDemandPhotos() {
        return demandPhotos;
    }

    public void setDemandPhotos(String demandPhotos) {
        this.demandPhotos = demandPhotos;
    }

    public String getDemandTitle() {
        return demandTitle;
    }

    public void setDemandTitle(String demandTitle) {
        this.demandTitle = demandTitle;
    }

    public String getDemandType() {
        return demandType;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public String getDemandVideos() {
        return demandVideos;
    }

    public void setDemandVideos(String demandVideos) {
        this.demandVideos = demandVideos;
    }

    public String getIsInvalid() {
        return isInvalid;
    }

    public void setIsInvalid(String isInvalid) {
        this.isInvalid = isInvalid;
    }
}
