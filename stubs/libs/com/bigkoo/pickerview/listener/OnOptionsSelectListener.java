/*
 * Replaces OnOptionsSelectListener of Android-PickerView 4.x (com.bigkoo.pickerview), which is not
 * served here.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Receives the indexes the user confirmed in an OptionsPickerView: options1 in the first column,
 * options2 in the second (0 for a one-column picker), options3 always 0 here.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
