// Replacement for the pager-bottom-tab-strip library (me.majiajie.pagerbottomtabstrip), written for
// this app from what its callers need.
package me.majiajie.pagerbottomtabstrip.listener;

/**
 * Told about tab selection by {@link me.majiajie.pagerbottomtabstrip.NavigationController}.
 */
public interface OnTabItemSelectedListener {

    /** A different tab was selected: index is the new tab, old the one selected before. */
    void onSelected(int index, int old);

    /** The tab that is already selected was selected again. */
    void onRepeat(int index);
}
