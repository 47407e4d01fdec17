// Replacement for the MagicIndicator library (net.lucode.hackware.magicindicator), written for this
// app from what its callers need.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * The mark under the selected title (it must be a View, drawn over the whole strip).
 */
public interface IPagerIndicator {

    /** Where each title lies in the strip, in the strip's coordinates, in title order. */
    void onPositionDataProvide(List<Rect> titleBounds);

    /** The pager is between page position and position + 1, positionOffset of the way. */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
