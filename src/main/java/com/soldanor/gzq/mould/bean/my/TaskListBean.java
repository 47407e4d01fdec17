package com.soldanor.gzq.mould.bean.my;

import java.io.Serializable;
import java.util.List;

/**
 * Page of tasks of one project.
 */
public class TaskListBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Serializable, so a task can travel in an Intent or Bundle. The page wrapper TaskListBean is
     * not Serializable.
     */
    public static class ContentBean implements Serializable {
        private int id;
        private String task;
        private int taskStatus;

        public int getId() {
            return id;
        }

        public String getTask() {
            return task;
        }

        public int getTaskStatus() {
            return taskStatus;
        }
    }

}
