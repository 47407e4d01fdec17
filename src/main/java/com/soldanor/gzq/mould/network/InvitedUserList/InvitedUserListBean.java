/*
 * Holds one page of invited-user entries. Each has a user id, nickname, avatar, tech name and
 * logo, business text and an int auth flag, all exposed by getters only.
 */
package com.soldanor.gzq.mould.network.InvitedUserList;

import java.util.List;

/**
 * Page of users the user invited.
 */
public class InvitedUserListBean {

    private List<ContentBean> content;

    /**
     * Null if nothing filled the field, so callers check before iterating; otherwise the returned
     * list is the one held here.
     */
    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String userId;
        private String nickname;
        private String avatar;
        private String techName;
        private String techLogo;
        private String business;
        private int isAuth;

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTechName() {
            return techName;
        }

        public String getTechLogo() {
            return techLogo;
        }

        public String getBusiness() {
            return business;
        }

        public int getIsAuth() {
            return isAuth;
        }
    }

}
