package com.soldanor.gzq.mould.weight.popmenu;

import android.graphics.drawable.Drawable;

/**
 * One entry of a {@link PopMenu}: a label and its icon.
 */
public class PopMenuItem {
    private String title;
    private Drawable drawable;

    /**
     * The drawable is shown at 48dp square in the menu grid.
     */
    public PopMenuItem(String title, Drawable drawable) {
        this.title = title;
        this.drawable = drawable;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
