/*
 * Pairs an education level's numeric id with its display title; both have getters only.
 */
package com.soldanor.gzq.mould.network.EducationList;

/**
 * One education level.
 */
public class EducationListBean {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

}
