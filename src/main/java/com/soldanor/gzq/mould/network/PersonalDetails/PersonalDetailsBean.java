/*
 * Holds a profile view: an int relationship code, nested user, job and tech objects, a paged list
 * of demand posts, and two lists of case and experience entries. Each part is reached through the
 * outer getters and may be null when unfilled. Chains such as getTechInfo().getFans() therefore
 * need a check at each step. The case, experience and post entries are Serializable and can travel
 * alone, but the outer class and the page wrapper are not, so writing them with Java serialization
 * throws NotSerializableException.
 */
package com.soldanor.gzq.mould.network.PersonalDetails;

import java.io.Serializable;
import java.util.List;

/**
 * A person's or company's page (nearby/personal, nearby/company).
 */
public class PersonalDetailsBean {

    /**
     * relationship is an int with no range check; it comes back exactly as filled, or 0 when
     * absent.
     */
    private int relationship;
    private UserInfoBean userInfo;
    private UserJobBean userJob;
    private TechInfoBean techInfo;
    private PublishListBean publishList;
    private List<UserCaseListBean> userCaseList;
    private List<ExperienceListBean> experienceList;

    public int getRelationship() {
        return relationship;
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

    public PublishListBean getPublishList() {
        return publishList;
    }

    public List<UserCaseListBean> getUserCaseList() {
        return userCaseList;
    }

    public List<ExperienceListBean> getExperienceList() {
        return experienceList;
    }

    public static class UserInfoBean {
        private String userId;
        private String nickname;
        private String avatar;
        /**
         * phone and creditScore are Strings, so a score needing arithmetic must be parsed first.
         * Integer.parseInt("85") gives 85, while null throws NumberFormatException.
         */
        private String phone;
        private String creditScore;
        private int isAuth;
        private int isVip;
        private int isExpert;
        private int isDesigner;

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPhone() {
            return phone;
        }

        public String getCreditScore() {
            return creditScore;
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
    }

    public static class UserJobBean {
        private String position;
        /**
         * expertise and tech are plain text, and nothing here splits them into separate items.
         */
        private String expertise;
        private String tech;

        public String getPosition() {
            return position;
        }

        public String getExpertise() {
            return expertise;
        }

        public String getTech() {
            return tech;
        }
    }

    public static class TechInfoBean {
        private String techName;
        private String logo;
        private String introduction;
        private String business;
        private String techPhotos;
        private String devicePhotos;
        /**
         * followers and fans sit on the tech part here, unlike in the experts list where they are
         * on each entry. A null techInfo therefore leaves no way to read either count from this
         * object.
         */
        private int followers;
        private int fans;

        public String getTechName() {
            return techName;
        }

        public String getLogo() {
            return logo;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getBusiness() {
            return business;
        }

        public String getTechPhotos() {
            return techPhotos;
        }

        public String getDevicePhotos() {
            return devicePhotos;
        }

        public int getFollowers() {
            return followers;
        }

        public int getFans() {
            return fans;
        }
    }

    /**
     * Wraps the post list one level down, so posts are read as getPublishList().getContent(), with
     * a null check on each step.
     */
    public static class PublishListBean {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * Entries carry demand fields only; distance is a double and createTime is text, both with
         * getters only.
         */
        public static class ContentBean implements Serializable {
            private int publishId;
            private String demandTitle;
            private String demandTypeTitle;
            private String demandPhotos;
            private String demandFirstVideoPhotos;
            private String createTime;
            private double distance;

            public int getPublishId() {
                return publishId;
            }

            public String getDemandTitle() {
                return demandTitle;
            }

            public String getDemandTypeTitle() {
                return demandTypeTitle;
            }

            public String getDemandPhotos() {
                return demandPhotos;
            }

            public String getDemandFirstVideoPhotos() {
                return demandFirstVideoPhotos;
            }

            public String getCreateTime() {
                return createTime;
            }

            public double getDistance() {
                return distance;
            }
        }
    }

    /**
     * cover and presentation can be read and rewritten on the held entry. As Serializable objects,
     * these entries can be written alone. With no serialVersionUID declared, adding or removing a
     * field changes the computed one, so older written data fails to read with
     * InvalidClassException.
     */
    public static class UserCaseListBean implements Serializable {
        private String theme;
        private String cover;
        private String presentation;
        private String openTime;
        private String endTime;
        private String createTime;

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getPresentation() {
            return presentation;
        }

        public void setPresentation(String presentation) {
            this.presentation = presentation;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * Experience entries are read-only here, and openTime, endTime and synopsis come back as
     * filled. The times are text, so comparing them needs parsing unless they share one fixed
     * format.
     */
    public static class ExperienceListBean implements Serializable {
        private String openTime;
        private String endTime;
        private String synopsis;

        public String getOpenTime() {
            return openTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getSynopsis() {
            return synopsis;
        }
    }

}
