/*
 * Builds the whole title bar in code, with no XML of its own. The constructor adds three children
 * from left to right: a wrap-content left item, a centre column with weight 1 holding the title
 * above a sub title, and a wrap-content action row, so the centre takes whatever width the two
 * ends leave. Setters write straight into those child views. addAction appends a fresh text view
 * to the action row, using the colour from the last setActionTextColor call made before it.
 * setImmersive changes the host activity's window as well as this bar's top padding.
 */
package com.soldanor.gzq.farme;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar: a back item on the left, the title (and a sub title) in the middle and text actions
 * on the right. Setters return the bar so calls can be chained.
 */
public class TitleBar extends LinearLayout {

    private final TextView leftText;
    private final TextView titleText;
    private final TextView subTitleText;
    private final LinearLayout actionLayout;
    /**
     * Boxed so that null can mean no colour was chosen; actions added while it is null keep the
     * TextView default, and a later change does not recolour actions already added.
     */
    private Integer actionTextColor;

    /**
     * Passes null attributes, so no XML attributes are read when the bar is built in code.
     */
    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // A TextView rather than an image, so the left item can carry text and a left compound
        // drawable (see setLeftImageResource).
        leftText = new TextView(context);
        leftText.setGravity(Gravity.CENTER_VERTICAL);
        addView(leftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        LinearLayout center = new LinearLayout(context);
        center.setOrientation(VERTICAL);
        center.setGravity(Gravity.CENTER);
        titleText = new TextView(context);
        subTitleText = new TextView(context);
        // Starts GONE, so it takes no space and the title is the only line in the centre column.
        subTitleText.setVisibility(GONE);
        center.addView(titleText);
        center.addView(subTitleText);
        // Width 0 with weight 1 makes the centre column fill the space between the left item and
        // the action row.
        addView(center, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        actionLayout = new LinearLayout(context);
        actionLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(actionLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public TitleBar setTitle(CharSequence title) {
        titleText.setText(title);
        return this;
    }

    public TitleBar setTitleColor(int color) {
        titleText.setTextColor(color);
        return this;
    }

    public TitleBar setSubTitleColor(int color) {
        subTitleText.setTextColor(color);
        return this;
    }

    /** Size in pixels. */
    public TitleBar setLeftTextSize(float size) {
        // COMPLEX_UNIT_PX treats the value as raw pixels instead of the default scaled pixels, so
        // 42f means 42 px, not 42 sp.
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    public TitleBar setLeftImageResource(int resId) {
        // The 0s leave the top, right and bottom drawable slots empty, and the drawable keeps its
        // intrinsic size.
        leftText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        return this;
    }

    public TitleBar setLeftClickListener(OnClickListener listener) {
        leftText.setOnClickListener(listener);
        return this;
    }

    /**
     * immersive: the bar draws under a translucent status bar and is padded by its height;
     * darkStatusBarIcons: status bar icons in dark (API 23 and up).
     */
    public TitleBar setImmersive(Activity activity, boolean immersive, boolean darkStatusBarIcons) {
        if (immersive) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // getIdentifier returns 0 when the platform has no such dimension, and then no top
            // padding is added; if it returns a dimension of 72 px, the bar is padded 72 px at the
            // top so its content sits below the status bar.
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            // setPadding replaces all four paddings, so any left, right or bottom padding set
            // earlier becomes 0.
            setPadding(0, id > 0 ? getResources().getDimensionPixelSize(id) : 0, 0, 0);
        }
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 on. setSystemUiVisibility sets the
        // decor view's whole visibility value to this one flag.
        if (darkStatusBarIcons && Build.VERSION.SDK_INT >= 23) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return this;
    }

    public TitleBar setActionTextColor(int color) {
        actionTextColor = color;
        return this;
    }

    /** Adds a text action at the right end. */
    public TitleBar addAction(final Action action) {
        // Each call creates a new view, so adding the same Action twice produces two buttons.
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(action.getText());
        if (actionTextColor != null) {
            view.setTextColor(actionTextColor);
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped view is passed on, so the action can anchor something to it.
                action.performAction(v);
            }
        });
        actionLayout.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return this;
    }

    /**
     * A text action of the bar.
     */
    public interface Action {
        /**
         * Read once in addAction; the button does not change if this method later returns
         * different text.
         */
        String getText();

        void performAction(View view);
    }
}
