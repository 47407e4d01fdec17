/*
 * The spinner is created on the first STATE_LOADING request and added after the existing children,
 * so it draws above the content. After that, setLayoutState only switches it between visible and
 * gone.
 */
package com.soldanor.gzq.mould.activity.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Holds a screen's content and can show a loading spinner over it (see
 * {@link ToolbarBaseActivity#getLoadLayout()}).
 */
public class LoadLayout extends FrameLayout {

    /** A spinner over the content. */
    public static final int STATE_LOADING = 1;
    /** The content alone. */
    public static final int STATE_SUCCESS = 2;

    /**
     * Stays null until STATE_LOADING is first requested.
     */
    private View loadingView;

    public LoadLayout(Context context) {
        super(context);
    }

    public LoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutState(int state) {
        if (state == STATE_LOADING) {
            if (loadingView == null) {
                loadingView = new ProgressBar(getContext());
                addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            loadingView.setVisibility(VISIBLE);
            // Moves the spinner back to the top of the drawing order, in case children were added
            // after it was created.
            loadingView.bringToFront();
        } else if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
    }
}
