package com.hacker.fujie.network;

import android.app.Activity;

/**
 * Closes screens on behalf of code that only holds a reference to them.
 */
public class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    /**
     * Null or already finishing activities are left alone, so a repeated call never finishes a
     * screen twice.
     */
    public void exitActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
