/*
 * One selectable report reason. Both fields have setters, so a list of these can be ticked and
 * unticked in place.
 */
package com.soldanor.gzq.mould.bean.home;

/**
 * One report reason and whether it is ticked.
 */
public class RepoetBean {

    private String title;
    /**
     * This starts false, so every reason begins unticked. The getter is named getChickBox rather
     * than isChickBox.
     */
    private boolean chickBox;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getChickBox() {
        return chickBox;
    }

    public void setChickBox(boolean chickBox) {
        this.chickBox = chickBox;
    }

}
