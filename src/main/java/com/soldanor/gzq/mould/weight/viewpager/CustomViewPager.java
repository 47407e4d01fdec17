package com.soldanor.gzq.mould.weight.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager that sits inside a scroll view and takes the height of the page shown. Each page
 * registers its root view with {@link #setObjectForPosition}; {@link #resetHeight} then measures
 * that page again.
 */
public class CustomViewPager extends ViewPager {

    private final Map<Integer, View> mChildrenViews = new HashMap<>();
    private int current;
    /**
     * Kept between measures, so the last page height stays in use while the current position has
     * no registered page.
     */
    private int height = 0;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = mChildrenViews.get(current);
        if (child != null) {
            // An UNSPECIFIED height lets the page report its full content height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = child.getMeasuredHeight();
        }
        // A pager given its room (a fixed height or a weight) keeps it; in a scroll view it follows the page.
        if (height > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Makes the pager as tall as the page at this position.
     */
    public void resetHeight(int current) {
        this.current = current;
        // This compares the count of registered pages with the position, not whether this position
        // is registered.
        if (mChildrenViews.size() > current) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (layoutParams != null) {
                // WRAP_CONTENT keeps the incoming spec from being EXACTLY, so onMeasure can apply
                // the page height.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(layoutParams);
            }
        }
        // Re-measures with the new position even when the layout params were left unchanged.
        requestLayout();
    }

    /**
     * Remembers the root view of the page at this position.
     */
    public void setObjectForPosition(View view, int position) {
        mChildrenViews.put(position, view);
    }
}
