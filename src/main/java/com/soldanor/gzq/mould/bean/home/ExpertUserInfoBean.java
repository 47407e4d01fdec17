package com.soldanor.gzq.mould.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * The expert application form as last saved: contact data, cases and experiences.
 */
public class ExpertUserInfoBean {

    private String realname;
    private String phone;
    private String email;
    private int sex;
    private List<CasesBean> cases;
    private List<ExperiencesBean> experiences;

    public String getRealname() {
        return realname;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public int getSex() {
        return sex;
    }

    public List<CasesBean> getCases() {
        return cases;
    }

    public List<ExperiencesBean> getExperiences() {
        return experiences;
    }

    public static class CasesBean implements Serializable {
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

    public static class ExperiencesBean implements Serializable {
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
