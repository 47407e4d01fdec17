/*
 * Holds one page of recruitment entries. Each entry has a post, a salary range as two ints, a
 * city, a creation time as text, a distance and a topping flag. All are read through getters, and
 * there are no setters.
 */
package com.soldanor.gzq.mould.network.HomeJobList;

import java.util.List;

/**
 * Page of recruitments for the home feed.
 */
public class HomeJobListBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private int publishId;
        private String avatar;
        private String techName;
        private String recruitPost;
        /**
         * Minimum and maximum are separate ints, and nothing here keeps min at or below max. Code
         * that prints them as, say, 5000-8000 relies on the source for their order.
         */
        private int recruitMinSalary;
        private int recruitMaxSalary;
        private String city;
        private String createTime;
        private double distance;
        private boolean isTopping;

        public int getPublishId() {
            return publishId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTechName() {
            return techName;
        }

        public String getRecruitPost() {
            return recruitPost;
        }

        public int getRecruitMinSalary() {
            return recruitMinSalary;
        }

        public int getRecruitMaxSalary() {
            return recruitMaxSalary;
        }

        public String getCity() {
            return city;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getDistance() {
            return distance;
        }

        public boolean isIsTopping() {
            return isTopping;
        }
    }

}
