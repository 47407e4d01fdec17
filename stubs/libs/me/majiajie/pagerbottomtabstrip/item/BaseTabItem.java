// Replacement for the pager-bottom-tab-strip library (me.majiajie.pagerbottomtabstrip), written for
// this app from what its callers need: the base of one tab in the bottom navigation.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * One tab of the bottom navigation. Subclasses inflate their own icon, title and badge; the
 * navigation checks and unchecks them and forwards badge updates.
 */
public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Called by the navigation when this tab becomes (or stops being) the selected one. */
    public abstract void setChecked(boolean checked);

    /** Shows a number badge; 0 hides it. */
    public abstract void setMessageNumber(int number);

    /** Shows or hides a dot badge without a number. */
    public abstract void setHasMessage(boolean hasMessage);

    public abstract void setTitle(String title);

    public abstract void setDefaultDrawable(Drawable drawable);

    public abstract void setSelectedDrawable(Drawable drawable);

    public abstract String getTitle();
}
