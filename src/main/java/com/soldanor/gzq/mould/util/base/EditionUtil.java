package com.soldanor.gzq.mould.util.base;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads the installed app's version.
 */
public class EditionUtil {

    /**
     * The manifest's versionName, or "" when it cannot be read.
     */
    public static String getLocalVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
