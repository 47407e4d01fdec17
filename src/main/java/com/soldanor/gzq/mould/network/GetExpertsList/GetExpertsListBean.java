/*
 * Holds one page of expert entries as a list. Each entry carries identity text, a title and
 * expertise, follower and fan counts, a relation code and four int flags. Every field is read
 * through a getter only, and none is assigned in this code, so unfilled fields keep Java defaults.
 */
package com.soldanor.gzq.mould.network.GetExpertsList;

import java.util.List;

/**
 * Page of experts with the viewer's follow state.
 */
public class GetExpertsListBean {

    private List<ContentBean> content;

    /**
     * Returns the held list, or null if the field was never filled.
     */
    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * relationShip and the is* flags are plain ints with no range check, so any value received is
     * returned unchanged.
     */
    public static class ContentBean {
        private String id;
        private String userId;
        private String nickname;
        private String avatar;
        private String title;
        private String expertise;
        private int followers;
        private int fans;
        private int relationShip;
        private int isAuth;
        private int isVip;
        private int isExpert;
        private int isDesigner;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTitle() {
            return title;
        }

        public String getExpertise() {
            return expertise;
        }

        public int getFollowers() {
            return followers;
        }

        public int getFans() {
            return fans;
        }

        public int getRelationShip() {
            return relationShip;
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

}
