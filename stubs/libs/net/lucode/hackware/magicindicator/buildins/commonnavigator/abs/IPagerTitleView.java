// Replacement for the MagicIndicator library (net.lucode.hackware.magicindicator), written for this
// app from what its callers need.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title in the strip (it must be a View). The navigator tells it how far it is becoming or
 * ceasing to be the selected one while the pager scrolls.
 */
public interface IPagerTitleView {

    /** enterPercent goes from 0 (not selected) to 1 (fully selected). */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    /** leavePercent goes from 0 (still selected) to 1 (fully left). */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);
}
