/*
 * A node in a tree of expert classes: an id and title, with child holding nested classes of the
 * same type, which can have children of their own.
 */
package com.soldanor.gzq.mould.network.QuestionExpertType;

import java.util.List;

/**
 * One expert class with its sub-classes.
 */
public class QuestionExpertTypeBean {

    private int id;
    private String title;
    private List<QuestionExpertTypeBean> child;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<QuestionExpertTypeBean> getChild() {
        return child;
    }

}
