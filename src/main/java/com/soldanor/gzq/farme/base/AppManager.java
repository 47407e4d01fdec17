package com.soldanor.gzq.farme.base;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the open activities of the app.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    /**
     * Activities stay listed until finishActivity removes them. addActivity does not check for
     * duplicates.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Removes the activity from the stack and finishes it if it is not already finishing.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Removes only the first occurrence.
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
