/*
 * Text view helpers: one sets a string with a drawable appended as an inline image sized to the
 * text's height, the other converts dp to pixels using the screen density.
 */
package com.soldanor.gzq.mould.weight;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

public class TextViewUtils {
    /**
     * 简单的文字结尾图片处理
     *
     * @param textView
     * @param context
     * @param drawable
     * @param text
     */
    public static void addDrawableInEnd(TextView textView, Context context, Drawable drawable, String text) {
        if (drawable == null) {
            return;
        }
        Paint.FontMetrics fm = textView.getPaint().getFontMetrics();
        // Image height is the font's top-to-descent span rounded up plus 2 px, and width keeps the
        // drawable's aspect ratio: height 40 with a 20×10 drawable gives width 80. The intrinsic
        // height must be nonzero because it is the divisor.
        int textHeight = (int)Math.ceil(fm.descent - fm.top) + 2;
        int textWidth = textHeight*drawable.getIntrinsicWidth()/drawable.getIntrinsicHeight();
        drawable.setBounds(0, dip2px(context, 1), textWidth, textHeight);
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
        // The trailing space is the character that the image span replaces.
        String text1 = text+" ";
        int textLength = text1.length();
        SpannableString spannableString = new SpannableString(text1);
        spannableString.setSpan(imageSpan, textLength - 1, textLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannableString.subSequence(0, textLength));
    }

    /** 根据手机的分辨率从 dp 的单位 转成为 px
     * （像素）
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5, so
        // 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
