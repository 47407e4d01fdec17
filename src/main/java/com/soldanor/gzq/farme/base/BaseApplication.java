/*
 * Application subclass that stores its application context in a static field on start. It offers
 * static typed get and set helpers over one private SharedPreferences file. Every helper goes
 * through context(), so they work only after onCreate has run and only when this class is the
 * running Application.
 */
package com.soldanor.gzq.farme.base;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.SharedPreferencesCompat;

@SuppressLint("InflateParams")
public class BaseApplication extends Application {
    static Context _context;
    private static final String PREF_NAME = "creativelocker.pref";

    @Override
    public void onCreate() {
        super.onCreate();

        // Set here before any activity starts; until then context() returns null and
        // getPreferences fails.
        BaseApplication._context = getApplicationContext();
    }

    public synchronized static BaseApplication context() {
        // The cast throws ClassCastException if the running Application is not this class or a
        // subclass of it.
        return (BaseApplication) _context;
    }

    //region Preferences

    public static void set(String key, int value) {
        SharedPreferences.Editor ed = getPreferences().edit();
        ed.putInt(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following get already sees the value.
        SharedPreferencesCompat.EditorCompat.getInstance().apply(ed);
    }

    public static void set(String key, boolean value) {
        SharedPreferences.Editor ed = getPreferences().edit();
        ed.putBoolean(key, value);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(ed);
    }

    public static void set(String key, String value) {
        SharedPreferences.Editor ed = getPreferences().edit();
        ed.putString(key, value);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(ed);
    }

    /**
     * If the key holds a value of another type, SharedPreferences throws ClassCastException
     * instead of returning the default.
     */
    public static boolean get(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static String get(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static int get(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static long get(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    public static float get(String key, float defValue) {
        return getPreferences().getFloat(key, defValue);
    }

    public static SharedPreferences getPreferences() {
        return context().getSharedPreferences(PREF_NAME, MODE_PRIVATE);
    }

    //endregion

}
