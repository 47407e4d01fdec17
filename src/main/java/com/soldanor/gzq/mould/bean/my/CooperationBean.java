package com.soldanor.gzq.mould.bean.my;

import java.util.List;

/**
 * Page of the user's cooperations with designers and suppliers.
 */
public class CooperationBean {

    /**
     * Null when unset, and the getter returns this same list.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String title;
        private String createTime;
        /**
         * processState is text, not a number.
         */
        private String processState;
        private String modelName;
        private String steelName;
        private String accessoryName;
        /**
         * An unset flag reads false.
         */
        private boolean isAttention;
        /**
         * userDesigner and userInfo read null when unset, so check them before reading a name or
         * phone.
         */
        private UserDesignerBean userDesigner;
        private UserInfoBean userInfo;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getProcessState() {
            return processState;
        }

        public String getModelName() {
            return modelName;
        }

        public String getSteelName() {
            return steelName;
        }

        public String getAccessoryName() {
            return accessoryName;
        }

        public boolean isIsAttention() {
            return isAttention;
        }

        public UserDesignerBean getUserDesigner() {
            return userDesigner;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        /**
         * Only the designer's name and logo are kept.
         */
        public static class UserDesignerBean {
            private String name;
            private String logo;

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }
        }

        public static class UserInfoBean {
            private String phone;
            /**
             * Int flags, like those in the other beans, which read 0 when unset.
             */
            private int isVip;
            private int isExpert;

            public String getPhone() {
                return phone;
            }

            public int getIsVip() {
                return isVip;
            }

            public int getIsExpert() {
                return isExpert;
            }
        }
    }

}
