/*
 * Replaces OptionsPickerView of Android-PickerView 4.x (com.bigkoo.pickerview), which is not
 * served here. One or two NumberPicker columns in an AlertDialog; the confirm button (or
 * returnData()) reports the picked indexes.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * A dialog for picking from a list, or from a list and a second list that depends on the first
 * choice.
 */
public class OptionsPickerView<T> {
    private final OnOptionsSelectListener listener;
    private final NumberPicker column1;
    private final NumberPicker column2;
    private final AlertDialog dialog;
    private List<List<T>> options2Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title) {
        this.listener = listener;
        column1 = new NumberPicker(context);
        column2 = new NumberPicker(context);
        column1.setWrapSelectorWheel(false);
        column2.setWrapSelectorWheel(false);
        column2.setVisibility(View.GONE);
        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        columns.addView(column1, lp);
        columns.addView(column2, new LinearLayout.LayoutParams(lp));
        column1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (options2Items != null) {
                    fill(column2, options2Items.get(newVal));
                }
            }
        });
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(columns)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        returnData();
                    }
                })
                .create();
    }

    /** One column. */
    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    /** Two columns: the second shows options2Items.get(i) for the i picked in the first. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options2Items = options2Items;
        fill(column1, options1Items);
        if (options2Items != null) {
            fill(column2, options2Items.get(column1.getValue()));
        } else {
            column2.setVisibility(View.GONE);
        }
    }

    /** Puts the items in a column at index 0; an empty list hides the column. */
    private static <T> void fill(NumberPicker column, List<T> items) {
        column.setDisplayedValues(null);
        if (items == null || items.isEmpty()) {
            column.setMinValue(0);
            column.setMaxValue(0);
            column.setVisibility(View.GONE);
            return;
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        column.setMinValue(0);
        column.setMaxValue(names.length - 1);
        column.setDisplayedValues(names);
        column.setValue(0);
        column.setVisibility(View.VISIBLE);
    }

    public void show() {
        dialog.show();
    }

    /** Confirms: reports the picked indexes to the listener and closes the dialog. */
    public void returnData() {
        int options1 = column1.getValue();
        int options2 = column2.getVisibility() == View.VISIBLE ? column2.getValue() : 0;
        dialog.dismiss();
        // Like show() without a view in the library, no clicked view is passed.
        listener.onOptionsSelect(options1, options2, 0, null);
    }
}
