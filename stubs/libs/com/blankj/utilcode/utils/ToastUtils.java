/*
 * Replaces ToastUtils of AndroidUtilCode 1.x (com.blankj.utilcode.utils), which is not served
 * here. Only the call the app makes.
 */
package com.blankj.utilcode.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows toasts.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShortToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
