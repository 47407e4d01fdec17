/*
 * One question with its text, media, reward details and the viewer's state. The viewer's state is
 * a collect flag and a like flag, plus their counters. No setter is declared, so toggling like or
 * collect in the UI needs a new object or a reload.
 */
package com.soldanor.gzq.mould.bean.home;

/**
 * A question (quiz) with its reward state.
 */
public class QuestionBean {

    private int publishId;
    private String userId;
    private String avatar;
    private String nickname;
    private int isAuth;
    private String quiz;
    private String quizTitle;
    /**
     * The question type is an int. What its values mean is not defined here.
     */
    private int quizType;
    /**
     * The reward amount is an int and reads 0 when there is no reward.
     */
    private int quizRewardAmount;
    private String quizFirstVideoPhotos;
    private String photos;
    private String videos;
    /**
     * The reward id is a String, whereas publishId is an int, so the two cannot be compared
     * directly.
     */
    private String rewardId;
    private String rewardName;
    private int collectionNum;
    private int goodNum;
    /**
     * Both viewer flags default to false when absent. The counters collectionNum and goodNum are
     * not tied to them in this class.
     */
    private boolean isCollection;
    private boolean isLike;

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

    public String getQuiz() {
        return quiz;
    }

    public String getQuizTitle() {
        return quizTitle;
    }

    public int getQuizType() {
        return quizType;
    }

    public int getQuizRewardAmount() {
        return quizRewardAmount;
    }

    public String getQuizFirstVideoPhotos() {
        return quizFirstVideoPhotos;
    }

    public String getPhotos() {
        return photos;
    }

    public String getVideos() {
        return videos;
    }

    public String getRewardId() {
        return rewardId;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public boolean isIsCollection() {
        return isCollection;
    }

    public boolean isIsLike() {
        return isLike;
    }

}
