/*
 * Holds one post as returned for its detail page: the author and their markers, city and district,
 * theme and text, media references, view, share and collect counts, and whether the viewer has
 * collected it. Every field is private with a getter only, so values come from whatever fills the
 * fields. Media references are kept as single strings, photos and videos alike.
 */
package com.soldanor.gzq.mould.network.DemandActivityDetails;

import com.soldanor.gzq.mould.bean.home.CommentBean;

/**
 * A circle post (activity) with the viewer's collect state (home/life/detail).
 */
public class DemandActivityDetailsBean {

    private int publishId;
    private String userId;
    private String avatar;
    private String nickname;
    /**
     * Author markers are ints, defaulting to 0 when absent.
     */
    private int isAuth;
    private int isVip;
    private int isExpert;
    private String city;
    private String district;
    private String createTime;
    private String lifeTheme;
    private String lifeContent;
    /**
     * Photos, videos and video cover images are each one string, however many items the post has.
     */
    private String lifePhotos;
    private String lifeVideos;
    private String lifeFirstVideoPhotos;
    /**
     * Counts default to 0 when the response omits them.
     */
    private int seeNum;
    private int shareNum;
    private int collectionNum;
    /**
     * Read through isIsCollection; false when absent.
     */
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

    public int getIsAuth() {
        return isAuth;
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

    public String getLifeTheme() {
        return lifeTheme;
    }

    public String getLifeContent() {
        return lifeContent;
    }

    public String getLifePhotos() {
        return lifePhotos;
    }

    public String getLifeVideos() {
        return lifeVideos;
    }

    public String getLifeFirstVideoPhotos() {
        return lifeFirstVideoPhotos;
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

    public static class CommentBean {
    }

}
