/*
 * One page of people seeking work for the home feed. Each entry holds the poster's avatar and
 * name, the wanted post, a salary range, city, time, distance and pinned flag. No setter is
 * declared, so entries are read-only to the shown code.
 */
package com.soldanor.gzq.mould.bean.home;

import java.util.List;

/**
 * Page of job seekers / temporary workers for the home feed (home/job).
 */
public class HomeJobBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private int publishId;
        private String avatar;
        private String nickname;
        private String applyPost;
        /**
         * The salary bounds are separate ints, and each reads 0 when absent. The order of minimum
         * and maximum is not enforced here.
         */
        private int applyMinSalary;
        private int applyMaxSalary;
        private String city;
        private String createTime;
        /**
         * Distance is a double, so fractional values are kept. The unit is not stated.
         */
        private double distance;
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

        public String getApplyPost() {
            return applyPost;
        }

        public int getApplyMinSalary() {
            return applyMinSalary;
        }

        public int getApplyMaxSalary() {
            return applyMaxSalary;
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
