/*
 * Overrides the activity's display density so that layouts scale with screen width.
 */
package com.soldanor.gzq.mould.util;

import android.app.Activity;
import android.util.DisplayMetrics;

public class FitUtil
{
    //参照标准设备面板宽度像素值
    private static int dpi=375;
    //开发图稿宽度
    private static float width=750f;
    //原始设备面板宽度
    private static float nativeWidth;

    /**
     * 屏幕自适应计算函数
     * */
    public static void autoFit(Activity activity,boolean flag)
    {
        //获取当前设备屏幕像素宽度
        if(nativeWidth==0)
        {
            // The width is read once from the first activity and cached for later calls.
            nativeWidth=activity.getWindowManager().getDefaultDisplay().getWidth();
        }

        DisplayMetrics displayMetrics =activity.getResources().getDisplayMetrics();
        // For a screen 1080 pixels wide, flag true gives 1080/750 = 1.44 and densityDpi 230; flag
        // false gives 1080/375 = 2.88 and densityDpi 460.
        float density=flag?(nativeWidth/dpi)/(width/dpi):nativeWidth/dpi;
        displayMetrics.density=density;
        displayMetrics.densityDpi=(int) (density*160);
    }

}
