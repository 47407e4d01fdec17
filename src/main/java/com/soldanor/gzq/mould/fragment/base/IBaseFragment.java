package com.soldanor.gzq.mould.fragment.base;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

// Fragment 通用的资源获取方法
public interface IBaseFragment {

    /**
     * 通过资源id获取资源
     *
     * @param stringId
     * @return
     */
    String getResourceString(@StringRes int stringId);

    /**
     * 通过资源id获取颜色
     *
     * @param colorId
     * @param theme
     * @return
     */
    int getResourceColor(@ColorRes int colorId, Resources.Theme theme);

    /**
     * 通过资源id获取图片
     *
     * @param drawableId
     * @return
     */
    Drawable getResourceDrawable(@DrawableRes int drawableId);




}
