/*
 * One page of questions for a list. Each entry carries the author, the question text and type, the
 * reward, media strings, and answer, share and collect counters plus a pinned flag. No setter is
 * declared, so entries are read-only to the shown code.
 */
package com.soldanor.gzq.mould.bean.home;

import java.util.List;

/**
 * Page of questions.
 */
public class QuizListBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * This is a lighter shape than QuestionBean: it has no viewer flags, but it does have
     * answerTimes and shareNum.
     */
    public static class ContentBean {
        private int publishId;
        private String avatar;
        private String nickname;
        private String quiz;
        private String quizTitle;
        /**
         * The type and reward amount are ints and read 0 when absent.
         */
        private int quizType;
        private int quizRewardAmount;
        private String rewardId;
        private String photos;
        private String videos;
        /**
         * This is the number of answers, read as a plain int. A missing value reads 0.
         */
        private int answerTimes;
        private int shareNum;
        private int collectionNum;
        /**
         * This reads false when absent. It is exposed as isIsTopping().
         */
        private boolean isTopping;

        public int getPublishId() {
            return publishId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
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

        public String getRewardId() {
            return rewardId;
        }

        public String getPhotos() {
            return photos;
        }

        public String getVideos() {
            return videos;
        }

        public int getAnswerTimes() {
            return answerTimes;
        }

        public int getShareNum() {
            return shareNum;
        }

        public int getCollectionNum() {
            return collectionNum;
        }

        public boolean isIsTopping() {
            return isTopping;
        }
    }

}
