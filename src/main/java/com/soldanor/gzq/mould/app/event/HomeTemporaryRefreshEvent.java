/*
 * Stores the view-pager position passed in, returning it unchanged from the getter until the
 * setter replaces it; no range is enforced.
 */
package com.soldanor.gzq.mould.app.event;

public class HomeTemporaryRefreshEvent {
    private int viewPagerPosition;

    public HomeTemporaryRefreshEvent(int viewPagerPosition) {
        this.viewPagerPosition = viewPagerPosition;
    }

    public int getViewPagerPosition() {
        return viewPagerPosition;
    }

    public void setViewPagerPosition(int viewPagerPosition) {
        this.viewPagerPosition = viewPagerPosition;
    }
}
