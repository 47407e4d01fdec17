// Replacement for TextBannerView (com.superluo.textbannerlibrary), written for this app from what
// its callers need.
package com.superluo.textbannerlibrary;

/**
 * Told which text of a {@link TextBannerView} was tapped: the text and its index in the list.
 */
public interface ITextBannerItemClickListener {

    void onItemClick(String data, int position);
}
