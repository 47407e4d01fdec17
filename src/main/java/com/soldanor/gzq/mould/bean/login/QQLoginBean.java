package com.soldanor.gzq.mould.bean.login;

/**
 * A third-party login, same shape as LoginBean.
 */
public class QQLoginBean {

    private String access_token;
    private String userId;
    private int vipLevel;
    private int isExpert;
    private double infoPerfection;
    /**
     * Unlike LoginBean, this class has no techPerfection, and its UserInfoBean has no isPush.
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

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * A separate class from LoginBean.UserInfoBean, so one cannot be used in place of the other.
     */
    public static class UserInfoBean {
        private String inviteCode;
        private int isAuth;
        private String phone;

        public String getInviteCode() {
            return inviteCode;
        }

        public int getIsAuth() {
            return isAuth;
        }

        public String getPhone() {
            return phone;
        }
    }

}
