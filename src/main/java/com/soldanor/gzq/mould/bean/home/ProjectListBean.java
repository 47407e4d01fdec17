package com.soldanor.gzq.mould.bean.home;

import java.util.List;

/**
 * Page of the user's projects (to invite a consultant to).
 */
public class ProjectListBean {

    /**
     * Stays null until it is filled; nothing here supplies an empty list.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private int id;
        private String projectName;

        public int getId() {
            return id;
        }

        public String getProjectName() {
            return projectName;
        }
    }

}
