/*
 * Holds one post with author details, theme text, photo and video strings, and see and share
 * counts, all read through getters only.
 */
package com.soldanor.gzq.mould.network.Moving;

/**
 * One circle post in the feed.
 */
public class MovingBean {

    private int publishId;
    private String avatar;
    private String nickname;
    /**
     * Unlike the int flags in the other beans here, isVip and isExpert are Strings, so compare
     * them with equals rather than ==.
     */
    private String isVip;
    private String isExpert;
    private String lifeTheme;
    private String photos;
    private String videos;
    private int seeNum;
    private int shareNum;

    public int getPublishId() {
        return publishId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getIsExpert() {
        return isExpert;
    }

    public String getLifeTheme() {
        return lifeTheme;
    }

    public String getPhotos() {
        return photos;
    }

    public String getVideos() {
        return videos;
    }

    public int getSeeNum() {
        return seeNum;
    }

    public int getShareNum() {
        return shareNum;
    }

}
