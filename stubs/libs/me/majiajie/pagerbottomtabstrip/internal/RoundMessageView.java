// Replacement for the pager-bottom-tab-strip library (me.majiajie.pagerbottomtabstrip), written for
// this app from what its callers need: the red badge of a tab.
package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Red round badge: a number ("99+" above 99) or, without a number, a small dot. Hidden while there
 * is neither.
 */
public class RoundMessageView extends TextView {

    private int mNumber;
    private boolean mHasMessage;

    public RoundMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.RED);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        update();
    }

    public void setMessageNumber(int number) {
        mNumber = number;
        update();
    }

    public void setHasMessage(boolean hasMessage) {
        mHasMessage = hasMessage;
        update();
    }

    private void update() {
        if (mNumber > 0) {
            setText(mNumber > 99 ? "99+" : String.valueOf(mNumber));
            setVisibility(VISIBLE);
        } else {
            setText("");
            setVisibility(mHasMessage ? VISIBLE : INVISIBLE);
        }
    }
}
