/*
 * One page of a company's projects. Each entry holds an id, name, description and creation time,
 * all exposed read-only.
 */
package com.soldanor.gzq.mould.bean.home;

import java.util.List;

/**
 * Page of a company's projects.
 */
public class ProjectBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * Among the shown fields, only the id is numeric, and it reads 0 when absent.
         */
        private int id;
        private String projectName;
        private String projectDescription;
        private String createTime;

        public int getId() {
            return id;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectDescription() {
            return projectDescription;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

}
