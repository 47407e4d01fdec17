package com.soldanor.gzq.mould.weight.popmenu;

/**
 * Receives the index of the tapped entry, in the order the entries were added.
 */
public interface PopMenuItemListener {
    /**
     * The menu is already hidden when this is called, and the close callback is not called.
     */
    void onItemClick(PopMenu popMenu, int position);
}
