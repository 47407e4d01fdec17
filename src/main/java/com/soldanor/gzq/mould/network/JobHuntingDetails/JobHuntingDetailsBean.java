/*
 * A read-only holder for one post and its case list. With no setters or constructor, its fields
 * can only be filled by reflection, and any field left unfilled keeps its default of 0, false or
 * null. It is Serializable, and so is its nested case type, so a whole instance with its cases can
 * be written out as one serialized object.
 */
package com.soldanor.gzq.mould.network.JobHuntingDetails;

import java.io.Serializable;
import java.util.List;

/**
 * A job-hunting (or temporary worker) post with its cases; also handed to the edit screens.
 */
public class JobHuntingDetailsBean implements Serializable {

    private int publishId;
    private String userId;
    private String avatar;
    private String nickname;
    private String phone;
    /**
     * The four status fields below are held as ints, not booleans; their values are passed on
     * unchanged.
     */
    private int isAuth;
    private int isVip;
    private int isExpert;
    private int isDesigner;
    private String post;
    private String applyPost;
    private int dictPostId;
    private int applyWorkStatus;
    private int applyWorkYear;
    /**
     * The minimum and maximum salary are two independent ints, and nothing here enforces that min
     * is not above max.
     */
    private int applyMinSalary;
    private int applyMaxSalary;
    private String applyEduTitle;
    private String applyExperienceWork;
    private String applyDesc;
    private String applyContactInfo;
    private String workAddress;
    private String city;
    private String district;
    private String createTime;
    /**
     * The getter for this field is named isIsCollection.
     */
    private boolean isCollection;
    /**
     * Null when no list was filled, so callers must handle null as well as empty.
     */
    private List<UserCaseListBean> userCaseList;

    public int getPublishId() {
        return publishId;
    }

    public String getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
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

    public String getPost() {
        return post;
    }

    public int getDictPostId() {
        return dictPostId;
    }

    public String getApplyPost() {
        return applyPost;
    }

    public int getApplyWorkStatus() {
        return applyWorkStatus;
    }

    public int getApplyWorkYear() {
        return applyWorkYear;
    }

    public int getApplyMinSalary() {
        return applyMinSalary;
    }

    public int getApplyMaxSalary() {
        return applyMaxSalary;
    }

    public String getApplyEduTitle() {
        return applyEduTitle;
    }

    public String getApplyExperienceWork() {
        return applyExperienceWork;
    }

    public String getApplyDesc() {
        return applyDesc;
    }

    public String getApplyContactInfo() {
        return applyContactInfo;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isIsCollection() {
        return isCollection;
    }

    public List<UserCaseListBean> getUserCaseList() {
        return userCaseList;
    }

    /**
     * Static, so it serializes without an outer instance; it must itself be Serializable because
     * the list goes out with the post.
     */
    public static class UserCaseListBean implements Serializable {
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
