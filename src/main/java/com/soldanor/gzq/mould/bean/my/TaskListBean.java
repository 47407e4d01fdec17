package com.soldanor.gzq.mould.bean.my;

import java.io.Serializable;

/**
 * Page of tasks of one project.
 */
public class TaskListBean {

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
