/*
 * Replaces SharedPreferencesUtils of easysp (com.heima.easysp), which is not served here.
 * Only the calls the app makes, on Android's SharedPreferences.
 */
package com.heima.easysp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes values in one private SharedPreferences file of the app.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "easysp";

    private final SharedPreferences sp;

    private SharedPreferencesUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtils init(Context context) {
        return new SharedPreferencesUtils(context);
    }

    public SharedPreferencesUtils putString(String key, String value) {
        sp.edit().putString(key, value).apply();
        return this;
    }

    /** The stored string, or "" when none is stored. */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public SharedPreferencesUtils putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
        return this;
    }

    public SharedPreferencesUtils putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
        return this;
    }
}
