/*
 * Wraps one int page position with no default constructor, so every instance needs one; the value
 * is stored unchecked and stays mutable.
 */
package com.soldanor.gzq.mould.app.event;

public class HomeSupplyRefreshEvent {
    private int viewPagerPosition;

    public HomeSupplyRefreshEvent(int viewPagerPosition) {
        this.viewPagerPosition = viewPagerPosition;
    }

    public int getViewPagerPosition() {
        return viewPagerPosition;
    }

    public void setViewPagerPosition(int viewPagerPosition) {
        this.viewPagerPosition = viewPagerPosition;
    }
}
