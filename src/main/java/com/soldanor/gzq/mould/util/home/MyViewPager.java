package com.soldanor.gzq.mould.util.home;

import android.content.Context;
import android.util.AttributeSet;

import com.soldanor.gzq.mould.weight.viewpager.CustomViewPager;

/**
 * The detail screens' name for the height-following pager; it behaves as {@link CustomViewPager}.
 */
public class MyViewPager extends CustomViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor, so XML use needs it.
     */
    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
