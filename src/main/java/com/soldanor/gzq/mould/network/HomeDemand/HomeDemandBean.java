/*
 * Plain data for one demand record: every field is public and also has a getter and setter that
 * read or write it with no checks or conversions, so both ways of access see the same value.
 */
package com.soldanor.gzq.mould.network.HomeDemand;

public class HomeDemandBean {


    /**
     * id : 0,
     * modile : string,
     * demandType : string,
     * photos : string,
     * videos : string,
     * userId : string,
     * isExpedited : 0,
     * isInvalid : 0,
     * isTopping : 0,
     * modifyTime : 1564455750408,
     * createTime : 1564455750408,
     * isReview : 0
     */

    public Integer id;
    public String modile;
    public String demandType;
    public String photos;
    public String videos;
    public String userId;
    /**
     * isExpedited, isInvalid, isTopping and isReview are boxed Integer values and may be null;
     * unboxing one into an int throws NullPointerException when it is null.
     */
    public Integer isExpedited;
    public Integer isInvalid;
    public Integer isTopping;
    /**
     * The two times are Long, also nullable, so compare or unbox them only after a null check.
     */
    public Long modifyTime;
    public Long createTime;
    public Integer isReview;

    /**
     * Latitude and longitude are held as text; numeric use needs a parse, and Double.parseDouble
     * throws on null or non-numeric input.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * A field declared after its accessors works the same as one declared first.
     */
    public String latitude;

    public String getFirstVideoPhotos() {
        return firstVideoPhotos;
    }

    public void setFirstVideoPhotos(String firstVideoPhotos) {
        this.firstVideoPhotos = firstVideoPhotos;
    }

    public String firstVideoPhotos;

    public String getVideos() {
        return videos;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }

    public String getModile() {
        return modile;
    }

    public void setModile(String modile) {
        this.modile = modile;
    }

    public Integer getIsExpedited() {
        return isExpedited;
    }

    public void setIsExpedited(Integer isExpedited) {
        this.isExpedited = isExpedited;
    }

    public Integer getIsInvalid() {
        return isInvalid;
    }

    public void setIsInvalid(Integer isInvalid) {
        this.isInvalid = isInvalid;
    }


    /**
     * photos and videos are single Strings, not lists; this class does no splitting of them.
     */
    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDemandType() {
        return demandType;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public Integer getIsTopping() {
        return isTopping;
    }

    public void setIsTopping(Integer isTopping) {
        this.isTopping = isTopping;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getIsReview() {
        return isReview;
    }

    public void setIsReview(Integer isReview) {
        this.isReview = isReview;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String audio;

    /**
     * id is an Integer and may be null, like the flags.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * demandDescription, audio, latitude, longitude and firstVideoPhotos are absent from the
     * sample block at the top, so that block does not list every field.
     */
    public String getDemandDescription() {
        return demandDescription;
    }

    public void setDemandDescription(String demandDescription) {
        this.demandDescription = demandDescription;
    }

    public String demandDescription;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String longitude;
}
