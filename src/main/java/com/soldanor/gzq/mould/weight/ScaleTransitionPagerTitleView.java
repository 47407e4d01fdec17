/*
 * Adds size scaling to the inherited color transition of a pager title: the title grows from
 * mMinScale to full size while it is entered and shrinks back while it is left, following the
 * swipe fraction.
 */
package com.soldanor.gzq.mould.weight;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView
{
    //最小的缩放值
    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context)
    {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight)
    {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        //实现缩放的渐变
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight)
    {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter: leavePercent 1 lands exactly on mMinScale, and 0 keeps full size.
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
    }

    public float getMinScale()
    {
        return mMinScale;
    }

    public void setMinScale(float minScale)
    {
        mMinScale = minScale;
    }
}
