/*
 * Replaces OnTimeSelectListener of Android-PickerView 4.x (com.bigkoo.pickerview), which is not
 * served here.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Receives the date the user confirmed in a TimePickerView.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
