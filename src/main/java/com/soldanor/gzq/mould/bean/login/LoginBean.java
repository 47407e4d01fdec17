package com.soldanor.gzq.mould.bean.login;

/**
 * A login: token, user id and the flags kept in Hawk.
 */
public class LoginBean {

    private String access_token;
    private String userId;
    /**
     * An int level that reads 0 when unset.
     */
    private int vipLevel;
    private int isExpert;
    /**
     * The perfection values are doubles that read 0.0 when unset.
     */
    private double infoPerfection;
    private double techPerfection;
    /**
     * Null when unset, so getUserInfo() needs a check before its getters are called.
     */
    private UserInfoBean userInfo;

    public String getAccess_token() {
        return access_token;
    }

    public String getUserId() {
        return userId;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public int getIsExpert() {
        return isExpert;
    }

    public double getInfoPerfection() {
        return infoPerfection;
    }

    public double getTechPerfection() {
        return techPerfection;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static class UserInfoBean {
        private String inviteCode;
        private int isAuth;
        private String phone;
        /**
         * QQLoginBean's UserInfoBean has no such flag. Here an unset flag reads false.
         */
        private boolean isPush;

        public String getInviteCode() {
            return inviteCode;
        }

        public int getIsAuth() {
            return isAuth;
        }

        public String getPhone() {
            return phone;
        }

        public boolean isIsPush() {
            return isPush;
        }
    }

}
