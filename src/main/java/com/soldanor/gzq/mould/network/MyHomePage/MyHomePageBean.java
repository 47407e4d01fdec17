/*
 * Holds two perfection values as doubles, one nested object each for user info, job and tech info,
 * and a list of tech cases. The nested objects are reached through the outer getters, and each may
 * be null if not filled. A chain such as getUserInfo().getNickname() therefore needs a null check
 * on the first step. All fields are read-only here.
 */
package com.soldanor.gzq.mould.network.MyHomePage;

import java.util.List;

/**
 * The user's own home page.
 */
public class MyHomePageBean {

    /**
     * Both perfection values are doubles with no range enforced here. Whether a value reads like
     * 0.8 or like 80 is not fixed by this class, so check the source before formatting them as a
     * percent.
     */
    private double infoPerfection;
    private double techPerfection;
    private UserInfoBean userInfo;
    private UserJobBean userJob;
    private TechInfoBean techInfo;
    private List<TechCaseBean> techCase;

    public double getInfoPerfection() {
        return infoPerfection;
    }

    public double getTechPerfection() {
        return techPerfection;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public UserJobBean getUserJob() {
        return userJob;
    }

    public TechInfoBean getTechInfo() {
        return techInfo;
    }

    public List<TechCaseBean> getTechCase() {
        return techCase;
    }

    public static class UserInfoBean {
        private String avatar;
        private String city;
        private int isAuth;
        private int isExpert;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getCity() {
            return city;
        }

        public int getIsAuth() {
            return isAuth;
        }

        public int getIsExpert() {
            return isExpert;
        }

        public String getNickname() {
            return nickname;
        }
    }

    public static class UserJobBean {
        private String position;

        public String getPosition() {
            return position;
        }
    }

    public static class TechInfoBean {
        private String business;
        /**
         * devicePhotos and techPhotos are single Strings, so any list of images must be carried
         * inside one value and split by the reader.
         */
        private String devicePhotos;
        private String introduction;
        private String logo;
        private String techName;
        private String techPhotos;

        public String getBusiness() {
            return business;
        }

        public String getDevicePhotos() {
            return devicePhotos;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getLogo() {
            return logo;
        }

        public String getTechName() {
            return techName;
        }

        public String getTechPhotos() {
            return techPhotos;
        }
    }

    public static class TechCaseBean {
        private int id;
        private String theme;
        private String cover;
        private String presentation;
        /**
         * openTime, endTime and createTime are text, not dates, so ordering them needs parsing
         * first. Comparing the raw strings orders them correctly only if they share one
         * fixed-width format.
         */
        private String openTime;
        private String endTime;
        private String createTime;

        public int getId() {
            return id;
        }

        public String getTheme() {
            return theme;
        }

        public String getCover() {
            return cover;
        }

        public String getPresentation() {
            return presentation;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

}
