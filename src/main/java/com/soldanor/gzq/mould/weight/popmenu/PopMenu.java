/*
 * Builds a full-screen overlay on the first show and reuses it afterwards. The overlay is attached
 * to the activity's android.R.id.content frame and detached on hide, and the showing flag makes
 * repeated show or hide calls do nothing. An entry tap hides the overlay, then passes the entry's
 * index to the PopMenuItemListener. The backdrop, the close button and the back key all go through
 * close, which hides the overlay and then calls the CleanWindow callback.
 */
package com.soldanor.gzq.mould.weight.popmenu;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen menu laid over the activity's content: a grid of icon entries (three per row) above
 * a close button. Tapping an entry hides the menu and reports its index; closing it by the button,
 * by a tap on the dimmed background or by back reports to the {@link CleanWindow} callback.
 */
public class PopMenu {

    /**
     * Called when the user closes the menu without choosing an entry.
     */
    public interface CleanWindow {
        /**
         * Called after the overlay has been removed.
         */
        void click();
    }

    /**
     * Cells per grid row; each cell gets the screen width divided by this, e.g. 1080 px / 3 = 360
     * px.
     */
    private static final int COLUMNS = 3;

    private final Activity activity;
    /**
     * The Builder's own list rather than a copy; it is read only when the view is first built.
     */
    private final List<PopMenuItem> items;
    private final PopMenuItemListener listener;
    private CleanWindow cleanWindow;
    /**
     * Created on the first show and kept, so the entries shown are fixed from then on.
     */
    private FrameLayout rootView;
    private boolean showing;

    private PopMenu(Builder builder) {
        this.activity = builder.activity;
        this.items = builder.items;
        this.listener = builder.listener;
    }

    public void setCleanWindow(CleanWindow cleanWindow) {
        this.cleanWindow = cleanWindow;
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Adds the menu on top of the activity's content view.
     */
    public void show() {
        if (showing) {
            return;
        }
        if (rootView == null) {
            rootView = buildView();
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Skips adding a view that already has a parent, which ViewGroup.addView would reject with
        // an exception.
        if (rootView.getParent() == null) {
            content.addView(rootView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The root must hold focus for its key listener to receive the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        showing = true;
    }

    /**
     * Removes the menu; does nothing when it is not shown.
     */
    public void hide() {
        if (!showing) {
            return;
        }
        showing = false;
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /**
     * Shared by every dismissal without a choice; entry taps call hide directly and so never reach
     * the CleanWindow callback.
     */
    private void close() {
        hide();
        if (cleanWindow != null) {
            cleanWindow.click();
        }
    }

    private FrameLayout buildView() {
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.parseColor("#F2FFFFFF"));
        // A clickable root consumes touches, so a tap on the backdrop closes the menu instead of
        // reaching the activity's views underneath.
        root.setClickable(true);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        root.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on the release of back only, so one press closes the menu once.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    close();
                    return true;
                }
                // Also consumes the press of back, so the activity does not handle back as well.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });

        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        FrameLayout.LayoutParams columnParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        // Anchors the grid and the close button to the bottom of the screen, 30 dp above the edge.
        columnParams.bottomMargin = dp(30);
        root.addView(column, columnParams);

        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(COLUMNS);
        // Integer division: for example, 1081 / 3 gives 360, leaving 1 px unused.
        int cellWidth = activity.getResources().getDisplayMetrics().widthPixels / COLUMNS;
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            PopMenuItem item = items.get(i);
            LinearLayout cell = new LinearLayout(activity);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, dp(12), 0, dp(12));

            ImageView icon = new ImageView(activity);
            icon.setImageDrawable(item.getDrawable());
            cell.addView(icon, new LinearLayout.LayoutParams(dp(48), dp(48)));

            TextView title = new TextView(activity);
            title.setText(item.getTitle());
            title.setTextColor(Color.parseColor("#333333"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            title.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = dp(6);
            cell.addView(title, titleParams);

            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides before reporting, so the listener sees isShowing false and may show
                    // the menu again.
                    hide();
                    if (listener != null) {
                        listener.onItemClick(PopMenu.this, position);
                    }
                }
            });
            GridLayout.LayoutParams cellParams = new GridLayout.LayoutParams();
            cellParams.width = cellWidth;
            grid.addView(cell, cellParams);
        }
        column.addView(grid, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView closeView = new TextView(activity);
        closeView.setText("\u00D7");
        closeView.setTextColor(Color.parseColor("#999999"));
        closeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        closeView.setGravity(Gravity.CENTER);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(dp(48), dp(48));
        closeParams.topMargin = dp(20);
        column.addView(closeView, closeParams);
        return root;
    }

    /**
     * Converts dp to whole pixels using the activity's density. For example, dp(48) at density 2.0
     * is 96 px, and any fraction is truncated.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }

    /**
     * Collects the activity, the entries and the click listener.
     */
    public static class Builder {
        private Activity activity;
        private final List<PopMenuItem> items = new ArrayList<>();
        private PopMenuItemListener listener;

        /**
         * Must be set before show, which finds the content view and creates every view through it.
         */
        public Builder attachToActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * Entries appear in the grid in the order added, and that order gives the reported index.
         */
        public Builder addMenuItem(PopMenuItem item) {
            items.add(item);
            return this;
        }

        /**
         * Optional; when it is unset, an entry tap only hides the menu.
         */
        public Builder setOnItemClickListener(PopMenuItemListener listener) {
            this.listener = listener;
            return this;
        }

        public PopMenu build() {
            return new PopMenu(this);
        }
    }
}
