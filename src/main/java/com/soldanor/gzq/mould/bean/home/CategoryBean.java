package com.soldanor.gzq.mould.bean.home;

/**
 * One project group of today's tasks: its name, task count and project id.
 */
public class CategoryBean {

    private int pmId;
    private String projectName;
    /**
     * Defaults to 0, which cannot be told apart from an empty group.
     */
    private int count;

    public int getPmId() {
        return pmId;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getCount() {
        return count;
    }

}
