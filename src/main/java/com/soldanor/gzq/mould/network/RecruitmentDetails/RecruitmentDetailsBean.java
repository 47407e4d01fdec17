/*
 * Carries one recruitment record with its poster's profile and company data. The fields are
 * private, with getters only and no setters or constructor, so values reach them only by
 * reflection, as a JSON reader does, or by Java deserialization after the Serializable instance is
 * passed between screens. A field the data leaves out keeps its Java default: 0 for the ints,
 * false for isCollection and null for the strings.
 */
package com.soldanor.gzq.mould.network.RecruitmentDetails;

import java.io.Serializable;

/**
 * A recruitment with its company; also handed to the edit screen.
 */
public class RecruitmentDetailsBean implements Serializable {

    /**
     * Kept as an int, unlike userId, which is a string; a caller that needs it as text must
     * convert it.
     */
    private int publishId;
    private String userId;
    private String avatar;
    private String nickname;
    private String phone;
    private String position;
    /**
     * The four is* flags are ints, not booleans, so readers compare them with numbers; an absent
     * flag reads 0.
     */
    private int isAuth;
    private int isVip;
    private int isExpert;
    private int isDesigner;
    private String techName;
    private String techIntroduction;
    private String techPhotos;
    private int recruitType;
    private String recruitPost;
    private String dictPost;
    private int dictPostId;
    /**
     * The two salary bounds are independent ints, and the class enforces no order between them.
     */
    private int recruitMinSalary;
    private int recruitMaxSalary;
    /**
     * The numeric work year is kept beside its display text recruitWorkYearTitle, and the two are
     * read separately.
     */
    private int recruitWorkYear;
    private String recruitWorkYearTitle;
    private String recruitEduTitle;
    private String recruitPostInfo;
    private String recruitContact;
    private String recruitContactInfo;
    private String city;
    private String district;
    private String createTime;
    private boolean isCollection;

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

    public String getPosition() {
        return position;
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

    public String getTechName() {
        return techName;
    }

    public String getTechIntroduction() {
        return techIntroduction;
    }

    public String getTechPhotos() {
        return techPhotos;
    }

    public int getRecruitType() {
        return recruitType;
    }

    public String getRecruitPost() {
        return recruitPost;
    }

    public String getDictPost() {
        return dictPost;
    }

    public int getDictPostId() {
        return dictPostId;
    }

    public int getRecruitMinSalary() {
        return recruitMinSalary;
    }

    public int getRecruitMaxSalary() {
        return recruitMaxSalary;
    }

    public int getRecruitWorkYear() {
        return recruitWorkYear;
    }

    public String getRecruitWorkYearTitle() {
        return recruitWorkYearTitle;
    }

    public String getRecruitEduTitle() {
        return recruitEduTitle;
    }

    public String getRecruitPostInfo() {
        return recruitPostInfo;
    }

    public String getRecruitContact() {
        return recruitContact;
    }

    public String getRecruitContactInfo() {
        return recruitContactInfo;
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

    /**
     * Getter named isIsCollection for the boolean isCollection; it returns false when the data
     * sets no value.
     */
    public boolean isIsCollection() {
        return isCollection;
    }

}
