/*
 * Holds the view-pager position given at construction; no bounds are checked, so -1 is stored as
 * is, and setViewPagerPosition replaces it.
 */
package com.soldanor.gzq.mould.app.event;

public class HomeRecruitmentRefreshEvent {
    private int viewPagerPosition;

    public HomeRecruitmentRefreshEvent(int viewPagerPosition) {
        this.viewPagerPosition = viewPagerPosition;
    }

    public int getViewPagerPosition() {
        return viewPagerPosition;
    }

    public void setViewPagerPosition(int viewPagerPosition) {
        this.viewPagerPosition = viewPagerPosition;
    }
}
