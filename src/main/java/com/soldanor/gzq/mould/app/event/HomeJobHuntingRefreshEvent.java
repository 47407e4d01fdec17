/*
 * Event object holding a single int view-pager position; the constructor requires it, nothing
 * validates its range, and the setter overwrites it in place.
 */
package com.soldanor.gzq.mould.app.event;

public class HomeJobHuntingRefreshEvent {
    private int viewPagerPosition;

    public HomeJobHuntingRefreshEvent(int viewPagerPosition) {
        this.viewPagerPosition = viewPagerPosition;
    }

    public int getViewPagerPosition() {
        return viewPagerPosition;
    }

    public void setViewPagerPosition(int viewPagerPosition) {
        this.viewPagerPosition = viewPagerPosition;
    }
}
