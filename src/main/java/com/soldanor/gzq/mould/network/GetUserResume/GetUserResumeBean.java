/*
 * Holds a user's profile text, an int sex code and an in-job flag, plus two lists of nested
 * entries for cases and experiences. The outer fields are only read. The nested entries are
 * Serializable and have setters for their text, so they can be edited and passed around on their
 * own. workYear is kept as text, not as a number.
 */
package com.soldanor.gzq.mould.network.GetUserResume;

import java.io.Serializable;
import java.util.List;

/**
 * The user's resume with cases and experiences.
 */
public class GetUserResumeBean {

    private String name;
    private int sex;
    private String mobile;
    private String email;
    private String skill;
    private String workYear;
    private String position;
    private String tech;
    private int isIncumbent;
    private String expertise;
    private List<UserCaseVoListBean> userCaseVoList;
    private List<UserExperienceVoListBean> userExperienceVoList;

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getSkill() {
        return skill;
    }

    public String getWorkYear() {
        return workYear;
    }

    public String getPosition() {
        return position;
    }

    public String getTech() {
        return tech;
    }

    public int getIsIncumbent() {
        return isIncumbent;
    }

    public String getExpertise() {
        return expertise;
    }

    /**
     * Returns the list field directly; it is null when nothing filled it, so loops over it must
     * check first.
     */
    public List<UserCaseVoListBean> getUserCaseVoList() {
        return userCaseVoList;
    }

    public List<UserExperienceVoListBean> getUserExperienceVoList() {
        return userExperienceVoList;
    }

    /**
     * Serializable although the outer class is not, so an entry can be written on its own, while
     * writing the whole outer object with Java serialization throws NotSerializableException. No
     * serialVersionUID is declared, so adding or removing a field changes the computed one, and
     * older serialized data then fails to read with InvalidClassException.
     */
    public static class UserCaseVoListBean implements Serializable {
        private int id;
        private String cover;
        private String presentation;

        public int getId() {
            return id;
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
    }

    public static class UserExperienceVoListBean implements Serializable {
        private int id;
        private String openTime;
        private String endTime;
        private String synopsis;

        public int getId() {
            return id;
        }

        public String getOpenTime() {
            return openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }
    }

}
