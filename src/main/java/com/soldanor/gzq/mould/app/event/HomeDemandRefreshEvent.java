/*
 * Carries one view-pager position, unchecked so any int including negatives is accepted, readable
 * and replaceable through its getter and setter.
 */
package com.soldanor.gzq.mould.app.event;

public class HomeDemandRefreshEvent {
    private int viewPagerPosition;

    public HomeDemandRefreshEvent(int viewPagerPosition) {
        this.viewPagerPosition = viewPagerPosition;
    }

    public int getViewPagerPosition() {
        return viewPagerPosition;
    }

    public void setViewPagerPosition(int viewPagerPosition) {
        this.viewPagerPosition = viewPagerPosition;
    }
}
