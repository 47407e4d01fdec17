package com.soldanor.gzq.farme.utils;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers for an activity's window.
 */
public class StatusBarCompat {

    /**
     * Paints the status bar in the given color (API 21 and up draw it themselves).
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        // Below API 21 this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // While the translucent flag is set, the window ignores the status bar color, so it is
            // cleared first.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusColor);
        }
    }

    /**
     * Lets the content draw under a translucent status bar.
     */
    public static void translucentStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
