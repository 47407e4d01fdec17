package com.soldanor.gzq.mould.bean.my;

/**
 * The "me" page: user, company, counts and the flags kept in Hawk.
 */
public class MeUserInfoBean {

    private int vipLevel;
    /**
     * A double that reads 0.0 when unset.
     */
    private double infoPerfection;
    private String qrcode;
    private int countPublish;
    private int countAccept;
    /**
     * userInfo and techInfo read null when unset, so check them before calling their getters.
     */
    private UserInfoBean userInfo;
    private TechInfoBean techInfo;

    public int getVipLevel() {
        return vipLevel;
    }

    public double getInfoPerfection() {
        return infoPerfection;
    }

    public String getQrcode() {
        return qrcode;
    }

    public int getCountPublish() {
        return countPublish;
    }

    public int getCountAccept() {
        return countAccept;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public TechInfoBean getTechInfo() {
        return techInfo;
    }

    public static class UserInfoBean {
        private String nickname;
        private String avatar;
        private String phone;
        private String inviteCode;
        /**
         * These is-fields are int flags, not booleans, and read 0 when unset.
         */
        private int isAuth;
        private int isVip;
        private int isExpert;
        private int isDesigner;
        private int isSupply;
        /**
         * balance is text while currency below is an int, so the two need different handling in
         * any sum.
         */
        private String balance;
        private int currency;
        /**
         * Text, so it must be parsed before it is compared as a number.
         */
        private String creditScore;
        private String city;
        /**
         * A String, and this class does no date parsing.
         */
        private String dateOfBirth;
        private String email;
        private String qqNumber;
        /**
         * An int code that reads 0 when unset.
         */
        private int sex;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPhone() {
            return phone;
        }

        public String getInviteCode() {
            return inviteCode;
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

        public int getIsSupply() {
            return isSupply;
        }

        public String getBalance() {
            return balance;
        }

        public int getCurrency() {
            return currency;
        }

        public String getCreditScore() {
            return creditScore;
        }

        public String getCity() {
            return city;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public String getEmail() {
            return email;
        }

        public String getQqNumber() {
            return qqNumber;
        }

        public int getSex() {
            return sex;
        }
    }

    /**
     * Only the company name and logo are kept.
     */
    public static class TechInfoBean {
        private String techName;
        private String logo;

        public String getTechName() {
            return techName;
        }

        public String getLogo() {
            return logo;
        }
    }

}
