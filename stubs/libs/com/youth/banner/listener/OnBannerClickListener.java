// Replacement for the banner library (com.youth.banner), written for this app from what its
// callers need.
package com.youth.banner.listener;

/**
 * Told when a banner page is tapped. The position counts from 1: the first image is 1.
 */
public interface OnBannerClickListener {

    void OnBannerClick(int position);
}
