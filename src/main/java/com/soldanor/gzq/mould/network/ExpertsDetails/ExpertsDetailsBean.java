/*
 * Holds an expert's page in three parts: a profile, a list of cases and a list of experience
 * entries, each in its own nested class with getters only. The outer class and DetailBean are not
 * Serializable, but CaseListBean and ExperienceListBean are, so single entries can be serialized
 * alone while the whole page cannot. Values come from whatever fills the private fields, since
 * nothing in these classes sets them.
 */
package com.soldanor.gzq.mould.network.ExpertsDetails;

import java.io.Serializable;
import java.util.List;

/**
 * An expert's page: profile, cases and project experiences.
 */
public class ExpertsDetailsBean {

    /**
     * Null when absent; callers check before reading profile fields.
     */
    private DetailBean detail;
    /**
     * Both lists stay null, not empty, when absent.
     */
    private List<CaseListBean> caseList;
    private List<ExperienceListBean> experienceList;

    public DetailBean getDetail() {
        return detail;
    }

    public List<CaseListBean> getCaseList() {
        return caseList;
    }

    public List<ExperienceListBean> getExperienceList() {
        return experienceList;
    }

    public static class DetailBean {
        private String userId;
        private String nickname;
        private String avatar;
        /**
         * Contact number for the expert, kept as text.
         */
        private String mobile;
        private String techName;
        private String expertise;
        private String professionalSkill;
        /**
         * Markers are ints, defaulting to 0.
         */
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

        public String getMobile() {
            return mobile;
        }

        public String getTechName() {
            return techName;
        }

        public String getExpertise() {
            return expertise;
        }

        public String getProfessionalSkill() {
            return professionalSkill;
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

    /**
     * Serializable, unlike the outer class; both fields are Strings, so serializing an entry needs
     * nothing more.
     */
    public static class CaseListBean implements Serializable {
        /**
         * Cover reference as one string, alongside its description text.
         */
        private String cover;
        private String presentation;

        public String getCover() {
            return cover;
        }

        public String getPresentation() {
            return presentation;
        }
    }

    /**
     * Serializable, like CaseListBean; all four fields are Strings.
     */
    public static class ExperienceListBean implements Serializable {
        /**
         * Start, end and creation times are kept as unparsed strings, so ordering or arithmetic on
         * them needs parsing first.
         */
        private String openTime;
        private String endTime;
        private String createTime;
        private String synopsis;

        public String getOpenTime() {
            return openTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getSynopsis() {
            return synopsis;
        }
    }

}
