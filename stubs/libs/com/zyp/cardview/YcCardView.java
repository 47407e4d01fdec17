// Replacement for YcCardView (com.zyp.cardview), written for this app from what its callers need:
// a card container (white, rounded corners, a shadow) usable from layouts.
package com.zyp.cardview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YcCardView extends FrameLayout {

    /**
     * Card attributes in the layout are ignored, unlike the library.
     */
    public YcCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(4 * density);
        setBackground(card);
        setElevation(2 * density);
    }
}
