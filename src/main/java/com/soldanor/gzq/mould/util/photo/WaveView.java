/*
 * Draws three sine curves across the view, each one flatter and fainter than the one before, and
 * moves them by advancing a shared phase between frames. onDraw both paints and schedules the next
 * frame, so the animation runs itself without a timer. The path and paint are reused on every
 * frame.
 */
package com.soldanor.gzq.mould.util.photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Moving sound wave shown while a voice clip plays. It animates for as long as it is attached and
 * visible.
 */
public class WaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Offset in radians added to every curve's angle; it grows by 0.15 on each frame and is never
     * wrapped.
     */
    private float phase;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.parseColor("#FE7F00"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // A view with no size yet draws nothing and also schedules no next frame, so the loop only
        // starts again when something else invalidates the view.
        if (width == 0 || height == 0) {
            return;
        }
        float centerY = height / 2f;
        for (int line = 0; line < 3; line++) {
            float amplitude = centerY * (1f - line * 0.3f) * 0.8f;
            path.reset();
            for (int x = 0; x <= width; x += 4) {
                // The x / width * 2 term puts two full periods across the width, sampled every 4
                // px, and each line is shifted 0.8 rad from the one before.
                double angle = 2 * Math.PI * x / width * 2 + phase + line * 0.8;
                float y = (float) (centerY + amplitude * Math.sin(angle));
                if (x == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            // Alpha falls from 255 to 185 to 115 over the three lines.
            paint.setAlpha(255 - line * 70);
            canvas.drawPath(path, paint);
        }
        // When the view is not shown, no frame is scheduled and the wave stays still until it is
        // invalidated again; otherwise the next frame comes about 30 ms later.
        if (isShown()) {
            phase += 0.15f;
            postInvalidateDelayed(30);
        }
    }
}
