/*
 * Makes a vertical layout whose first child acts as a toggle once inflation finishes. Each tap
 * flips a shared flag and sets every later child to VISIBLE or GONE to match.
 */
package com.soldanor.gzq.mould.weight.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical group whose first child is a header: tapping the header shows or hides the other
 * children.
 */
public class ExpandableView extends LinearLayout {

    /**
     * Starts true, so the first tap hides the other children.
     */
    private boolean expanded = true;

    public ExpandableView(Context context) {
        this(context, null);
    }

    public ExpandableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            getChildAt(0).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    expanded = !expanded;
                    // Starts at 1 to leave the header shown. The child count is read at tap time,
                    // so children added after inflation are toggled too.
                    for (int i = 1; i < getChildCount(); i++) {
                        getChildAt(i).setVisibility(expanded ? VISIBLE : GONE);
                    }
                }
            });
        }
    }
}
