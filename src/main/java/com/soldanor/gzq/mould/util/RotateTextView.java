package com.soldanor.gzq.mould.util;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Corner badge text ("推荐" and the like) drawn turned about its centre by the set angle.
 */
public class RotateTextView extends TextView {

    private int mDegrees;

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(mDegrees, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }

    /**
     * Sets the angle, in degrees, the text is drawn at.
     */
    public void setmDegrees(int degrees) {
        mDegrees = degrees;
        invalidate();
    }
}
