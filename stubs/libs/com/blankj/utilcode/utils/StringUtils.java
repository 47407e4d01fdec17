/*
 * Replaces StringUtils of AndroidUtilCode 1.x (com.blankj.utilcode.utils), which is not served
 * here. Only the call the app makes.
 */
package com.blankj.utilcode.utils;

/**
 * String checks.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null or a string of length 0. */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
