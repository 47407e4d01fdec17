/*
 * Extends NestedScrollView to forward each scroll change to one optional listener, after the
 * parent class has handled it. The listener receives the view itself with the new and old offsets.
 */
package com.soldanor.gzq.mould.weight.viewpager;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * Scroll view that reports every scroll change to a listener.
 */
public class MyScrollview extends NestedScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx, int oldy);
    }

    /**
     * Only one listener is kept: setting another replaces it, and setting null stops the reports.
     */
    private ScrollViewListener scrollViewListener;

    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
