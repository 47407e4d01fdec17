package com.soldanor.gzq.mould.bean.my;

import java.util.List;

/**
 * Page of followed users, companies, experts and designers.
 */
public class NewMyFollowBean {

    /**
     * Null when unset, and getContent returns this list itself.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * type is an int and typeTitle is text. An unset type reads 0.
         */
        private int type;
        private String typeTitle;
        private String touserId;
        /**
         * Two levels deep: getData().getData() reaches DataBeanX, and each step may return null.
         */
        private DataBean data;

        public int getType() {
            return type;
        }

        public String getTypeTitle() {
            return typeTitle;
        }

        public String getTouserId() {
            return touserId;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * Holds two parts, userInfo and data, and either reads null when unset.
         */
        public static class DataBean {
            private UserInfoBean userInfo;
            private DataBeanX data;

            public UserInfoBean getUserInfo() {
                return userInfo;
            }

            public DataBeanX getData() {
                return data;
            }

            public static class UserInfoBean {
                private String userId;
                private String nickname;
                private String avatar;
                /**
                 * Int flags, not booleans, which read 0 when unset.
                 */
                private int isVip;
                private int isExpert;
                private int isDesigner;

                public String getUserId() {
                    return userId;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getAvatar() {
                    return avatar;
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

            public static class DataBeanX {
                /**
                 * A String id here, unlike the int ids in most other beans.
                 */
                private String id;
                private String nickname;
                private String avatar;
                /**
                 * The company, skill and business fields are all Strings, and any that is unset
                 * reads null.
                 */
                private String techName;
                private String logo;
                private String skill;
                private String professionalSkill;
                private String business;
                /**
                 * The only number in DataBeanX, which reads 0 when unset.
                 */
                private int fans;

                public String getId() {
                    return id;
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

                public String getLogo() {
                    return logo;
                }

                public String getSkill() {
                    return skill;
                }

                public String getProfessionalSkill() {
                    return professionalSkill;
                }

                public String getBusiness() {
                    return business;
                }

                public int getFans() {
                    return fans;
                }
            }
        }
    }

}
