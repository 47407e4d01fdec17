/*
 * A single supplier class with an id and title, read-only.
 */
package com.soldanor.gzq.mould.bean.home;

/**
 * One supplier class.
 */
public class SupplyClassBean {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

}
