/*
 * Replaces LoadingDialog of LoadingDialog (com.xiasuhuei321.loadingdialog), which is not served
 * here. A small Android Dialog with a spinning arc and a text line; only the calls the app makes.
 */
package com.xiasuhuei321.loadingdialog.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a spinner with the loading text; loadSuccess()/loadFailed() stop it and show the success
 * or failure text; close() dismisses. These may be called from any thread: the work is done on
 * the main thread.
 */
public class LoadingDialog {

    /** Spin speed: SPEED_ONE one turn a second, SPEED_TWO two. */
    public enum Speed {
        SPEED_ONE,
        SPEED_TWO
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Dialog dialog;
    private final ArcView arc;
    private final TextView text;
    private final ObjectAnimator spin;
    private String loadingText = "加载中...";
    private String successText = "加载成功";
    private String failedText = "加载失败";

    public LoadingDialog(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        panel.setBackground(background);
        arc = new ArcView(context, 3 * density);
        int size = (int) (40 * density);
        panel.addView(arc, new LinearLayout.LayoutParams(size, size));
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setPadding(0, pad / 2, 0, 0);
        panel.addView(text);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(panel);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }

        spin = ObjectAnimator.ofFloat(arc, "rotation", 0f, 360f);
        spin.setRepeatCount(ValueAnimator.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        spin.setDuration(1000);
    }

    public LoadingDialog setLoadingText(String loadingText) {
        this.loadingText = loadingText;
        return this;
    }

    public LoadingDialog setSuccessText(String successText) {
        this.successText = successText;
        return this;
    }

    public LoadingDialog setFailedText(String failedText) {
        this.failedText = failedText;
        return this;
    }

    /** true: the back key does not close the dialog; false: it does. */
    public LoadingDialog setInterceptBack(boolean interceptBack) {
        dialog.setCancelable(!interceptBack);
        return this;
    }

    public LoadingDialog setLoadSpeed(Speed speed) {
        spin.setDuration(speed == Speed.SPEED_TWO ? 500 : 1000);
        return this;
    }

    public void show() {
        onMain(new Runnable() {
            @Override
            public void run() {
                text.setText(loadingText);
                arc.setVisibility(View.VISIBLE);
                dialog.show();
                spin.start();
            }
        });
    }

    public void loadSuccess() {
        finish(successText);
    }

    public void loadFailed() {
        finish(failedText);
    }

    private void finish(final String result) {
        onMain(new Runnable() {
            @Override
            public void run() {
                // Success and failure here only hide the arc and change the text, unlike the
                // library's dialog, which draws an animated tick or cross.
                spin.cancel();
                arc.setVisibility(View.GONE);
                text.setText(result);
            }
        });
    }

    public void close() {
        onMain(new Runnable() {
            @Override
            public void run() {
                spin.cancel();
                dialog.dismiss();
            }
        });
    }

    private void onMain(Runnable work) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            work.run();
        } else {
            main.post(work);
        }
    }

    /** A three-quarter circle; the dialog turns it to show progress. */
    private static class ArcView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF bounds = new RectF();

        ArcView(Context context, float stroke) {
            super(context);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float half = paint.getStrokeWidth() / 2;
            bounds.set(half, half, getWidth() - half, getHeight() - half);
            canvas.drawArc(bounds, 0, 270, false, paint);
        }
    }
}
