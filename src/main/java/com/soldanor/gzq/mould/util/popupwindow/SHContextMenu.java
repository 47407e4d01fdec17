/*
 * Each call to showMenu builds a new column of text rows from the stored item list, wraps it in a
 * ScrollView and shows it in a focusable PopupWindow under the anchor. The item list and the
 * listener are set beforehand and only read at show time. The popupWindow field holds the latest
 * window, so a second show replaces the first and a row click can close it.
 */
package com.soldanor.gzq.mould.util.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of choices shown under a view; a tap reports the index of the choice in the list
 * given to {@link #setItemList} and closes the menu.
 */
public class SHContextMenu {

    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }

    private final Context context;
    private List<PopupWindowsBean> itemList = new ArrayList<>();
    private OnItemSelectListener onItemSelectListener;
    private PopupWindow popupWindow;

    public SHContextMenu(Context context) {
        this.context = context;
    }

    /**
     * The list is read when the menu is shown, so later additions to it are shown too.
     */
    public void setItemList(List<PopupWindowsBean> itemList) {
        this.itemList = itemList;
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    /**
     * Shows the choices below the anchor, as wide as the anchor (at least 120 dp).
     */
    public void showMenu(View anchor) {
        // An open menu is closed before the new one is built, so two windows never stack.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < itemList.size(); i++) {
            // Copied into a final local for the click listener; it is the row's index in itemList
            // at the time the menu is shown.
            final int position = i;
            TextView item = new TextView(context);
            item.setText(itemList.get(i).getStrName());
            item.setTextColor(Color.parseColor("#333333"));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(dp(15), dp(10), dp(15), dp(10));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The window closes before the listener runs, so a listener that calls
                    // showMenu again finds no menu showing.
                    popupWindow.dismiss();
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onItemSelect(position);
                    }
                }
            });
            list.addView(item, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(list);
        int width = Math.max(anchor.getWidth(), dp(120));
        // More than six items caps the height at 240 dp, room for about six rows, and the rest
        // scroll; six or fewer wrap their content.
        int height = itemList.size() > 6 ? dp(6 * 40) : ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow = new PopupWindow(scrollView, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * Converts dp to pixels with the display density and truncates the result; at density 3,
     * dp(15) gives 45 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
