/*
 * Read-only model of a designer's or studio's page: profile fields, counters, status flags and the
 * list of showcased cases. No setter is declared, so the shown code never changes a value once the
 * object is built. Callers read it only through the getters, and every field a response leaves out
 * keeps its Java default: null for strings and the list, 0 for numbers, false for the follow flag.
 */
package com.soldanor.gzq.mould.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * A designer's or studio's page with its cases.
 */
public class DesignDetailBean {

    private String userId;
    private int publishId;
    private String name;
    private String logo;
    private String avatar;
    private String skill;
    private int createYear;
    private int caseExperience;
    private int fans;
    private int followers;
    /**
     * The four status flags are ints rather than booleans, so callers compare numbers. A flag that
     * is absent reads as 0.
     */
    private int isAuth;
    private int isVip;
    private int isExpert;
    private int isDesigner;
    /**
     * This is the only boolean in the bean, and it is exposed as isIsAttention(). A missing value
     * means false.
     */
    private boolean isAttention;
    /**
     * The getter hands back this same list, so a caller that changes it changes the bean's
     * contents. The field is null if no cases were supplied, so check it before iterating.
     */
    private List<UserCaseList> userCaseList;

    public String getUserId() {
        return userId;
    }

    public int getPublishId() {
        return publishId;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSkill() {
        return skill;
    }

    public int getCreateYear() {
        return createYear;
    }

    public int getCaseExperience() {
        return caseExperience;
    }

    public int getFans() {
        return fans;
    }

    public int getFollowers() {
        return followers;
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

    public boolean isIsAttention() {
        return isAttention;
    }

    public List<UserCaseList> getUserCaseList() {
        return userCaseList;
    }

    /**
     * This class is Serializable, unlike its outer class, so a case list can be put into a Bundle
     * or Intent on its own. The outer bean cannot.
     */
    public static class UserCaseList implements Serializable {
        private String cover;
        private String presentation;

        public String getCover() {
            return cover;
        }

        public String getPresentation() {
            return presentation;
        }
    }

}
