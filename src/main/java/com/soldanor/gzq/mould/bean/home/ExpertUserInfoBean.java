package com.soldanor.gzq.mould.bean.home;

import com.soldanor.gzq.mould.network.GetUserResume.GetUserResumeBean;

import java.util.List;

/**
 * The expert application form as last saved: contact data, cases and experiences.
 */
public class ExpertUserInfoBean {

    private String realname;
    private String phone;
    private String email;
    /**
     * An int code, 0 by default; its values are not checked here.
     */
    private int sex;
    /**
     * Elements take the resume's case shape, so a change to that shape changes this form too.
     */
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

    /** A case, the same shape as the resume's. */
    public static class CasesBean extends GetUserResumeBean.UserCaseVoListBean {
    }

    /** An experience, the same shape as the resume's. */
    public static class ExperiencesBean extends GetUserResumeBean.UserExperienceVoListBean {
    }

}
