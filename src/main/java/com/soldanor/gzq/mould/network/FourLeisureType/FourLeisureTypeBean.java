/*
 * Holds an integer id and a text title, read through two getters; nothing here assigns either
 * field, so an unfilled object returns 0 and null.
 */
package com.soldanor.gzq.mould.network.FourLeisureType;

/**
 * One idle-goods class.
 */
public class FourLeisureTypeBean {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

}
