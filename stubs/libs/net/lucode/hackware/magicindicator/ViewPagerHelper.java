// Replacement for the MagicIndicator library (net.lucode.hackware.magicindicator), written for this
// app from what its callers need.
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

/**
 * Links a {@link MagicIndicator} to a ViewPager so the strip follows the pages.
 */
public class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    /** The indicator follows every scroll of the pager from now on, starting at its current page. */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            // Dropped here; the library forwards the scroll state to the indicator.
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
