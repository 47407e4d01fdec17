// Replacement for the MagicIndicator library (net.lucode.hackware.magicindicator), written for this
// app from what its callers need: a rounded line under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A line at the bottom of the strip. In {@link #MODE_EXACTLY} it is lineWidth wide, centred under
 * the title; otherwise it spans the title. While paging, its left edge moves along the start
 * interpolator and its right edge along the end interpolator, and its colour blends between the
 * colours of the two pages.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line has the width given by {@link #setLineWidth}. */
    public static final int MODE_EXACTLY = 2;

    private int mMode;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private List<Integer> mColors;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    private List<Rect> mPositions = new ArrayList<>();

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mLineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    /** One colour per page, reused in turn when there are fewer colours than pages. */
    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        mPositions = new ArrayList<>(titleBounds);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositions.isEmpty()) {
            return;
        }
        if (mColors != null && !mColors.isEmpty()) {
            int from = mColors.get(Math.abs(position) % mColors.size());
            int to = mColors.get(Math.abs(position + 1) % mColors.size());
            mPaint.setColor((Integer) mArgbEvaluator.evaluate(positionOffset, from, to));
        }
        // Pages past the last title reuse the last title's bounds here; the library instead works
        // out an imitative position beyond the strip.
        Rect current = mPositions.get(Math.min(position, mPositions.size() - 1));
        Rect next = mPositions.get(Math.min(position + 1, mPositions.size() - 1));
        float currentLeft = left(current);
        float currentRight = right(current);
        float nextLeft = left(next);
        float nextRight = right(next);
        mLineRect.left = currentLeft + (nextLeft - currentLeft) * mStartInterpolator.getInterpolation(positionOffset);
        mLineRect.right = currentRight + (nextRight - currentRight) * mEndInterpolator.getInterpolation(positionOffset);
        invalidate();
    }

    private float left(Rect title) {
        return mMode == MODE_EXACTLY ? title.exactCenterX() - mLineWidth / 2 : title.left;
    }

    private float right(Rect title) {
        return mMode == MODE_EXACTLY ? title.exactCenterX() + mLineWidth / 2 : title.right;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The line always sits on the bottom edge, because there is no setYOffset here to lift it
        // as the library's indicator can.
        mLineRect.bottom = getHeight();
        mLineRect.top = getHeight() - mLineHeight;
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }
}
