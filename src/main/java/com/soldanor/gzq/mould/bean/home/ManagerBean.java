/*
 * One page of project-manager companies. Each ContentBean holds company details, four int status
 * flags, a relationship value and the list of projects it manages. Among the shown fields only
 * relationShip has a setter, so it is the one value callers can change after loading. Each managed
 * project carries its name plus completion and warning strings.
 */
package com.soldanor.gzq.mould.bean.home;

import java.util.List;

/**
 * Page of project-manager companies with their managed projects.
 */
public class ManagerBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * The getters return references to the bean's own data, so changes through them affect the
     * page itself.
     */
    public static class ContentBean {
        private String userId;
        private String techName;
        private String techLogo;
        private String business;
        private int isAuth;
        private int isVip;
        private int isExpert;
        private int isDesigner;
        /**
         * This int can be changed in place through setRelationShip, so the row can show a new
         * state without reloading the page.
         */
        private int relationShip;
        /**
         * This is null when the company has no list. The getter returns this same instance.
         */
        private List<ManagementVosBean> managementVos;

        public String getUserId() {
            return userId;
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

        public int getIsVip() {
            return isVip;
        }

        public int getIsExpert() {
            return isExpert;
        }

        public int getIsDesigner() {
            return isDesigner;
        }

        public int getRelationShip() {
            return relationShip;
        }

        public void setRelationShip(int relationShip) {
            this.relationShip = relationShip;
        }

        public List<ManagementVosBean> getManagementVos() {
            return managementVos;
        }

        /**
         * This class is nested inside ContentBean, so its full name is
         * ManagerBean.ContentBean.ManagementVosBean.
         */
        public static class ManagementVosBean {
            private String projectName;
            /**
             * Completion is a String rather than a number, so any arithmetic or formatting needs
             * an explicit parse first.
             */
            private String completePercent;
            /**
             * The warning and its status are both Strings, and nothing here validates them.
             */
            private String warning;
            private String warningStatus;

            public String getProjectName() {
                return projectName;
            }

            public String getCompletePercent() {
                return completePercent;
            }

            public String getWarning() {
                return warning;
            }

            public String getWarningStatus() {
                return warningStatus;
            }
        }
    }

}
