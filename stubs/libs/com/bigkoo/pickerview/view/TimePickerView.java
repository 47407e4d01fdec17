/*
 * Replaces TimePickerView of Android-PickerView 4.x (com.bigkoo.pickerview), which is not served
 * here. A DatePicker in an AlertDialog; the confirm button (or returnData()) reports the date.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * A dialog for picking a day (year, month, day; the time of day is 00:00:00).
 */
public class TimePickerView {
    private final OnTimeSelectListener listener;
    private final DatePicker datePicker;
    private final AlertDialog dialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date,
                          Calendar startDate, Calendar endDate) {
        this.listener = listener;
        datePicker = new DatePicker(context);
        if (startDate != null) {
            datePicker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            datePicker.setMaxDate(endDate.getTimeInMillis());
        }
        Calendar shown = date != null ? date : Calendar.getInstance();
        datePicker.updateDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH),
                shown.get(Calendar.DAY_OF_MONTH));
        dialog = new AlertDialog.Builder(context)
                .setView(datePicker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        returnData();
                    }
                })
                .create();
    }

    /** Opens the dialog at the last picked (or first) date. */
    public void show() {
        dialog.show();
    }

    /** Confirms: reports the picked day to the listener and closes the dialog. */
    public void returnData() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), 0, 0, 0);
        Date date = picked.getTime();
        dialog.dismiss();
        // Like show() without a view in the library, no clicked view is passed.
        listener.onTimeSelect(date, null);
    }
}
