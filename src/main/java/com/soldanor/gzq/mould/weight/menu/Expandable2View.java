/*
 * Builds a vertical layout that starts with a title row made in code, so children inflated from
 * XML or added later stack below it. The title's click handler reads the listener field at tap
 * time, so the listener may be set or swapped after construction.
 */
package com.soldanor.gzq.mould.weight.menu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Opened filter menu of the map: a "全部" title row above the menu's own children (the choices).
 * Tapping the title reports to the title listener.
 */
public class Expandable2View extends LinearLayout {

    public interface OnTitleClickListener {
        void onClick(View v);
    }

    /**
     * Null until setTitleClickListener is called; taps on the title are ignored while it is null.
     */
    private OnTitleClickListener titleClickListener;

    public Expandable2View(Context context) {
        this(context, null);
    }

    public Expandable2View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Expandable2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        TextView title = new TextView(context);
        title.setText("全部");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setGravity(Gravity.CENTER_VERTICAL);
        // Converts 10 dp to pixels for the screen density. For example, density 3.0 gives 30 px,
        // and the cast truncates any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());
        title.setPadding(padding, padding, padding, padding);
        title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleClickListener != null) {
                    titleClickListener.onClick(v);
                }
            }
        });
        // Added in the constructor, before inflation adds any XML children, so the title stays at
        // index 0.
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitleClickListener(OnTitleClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
    }
}
