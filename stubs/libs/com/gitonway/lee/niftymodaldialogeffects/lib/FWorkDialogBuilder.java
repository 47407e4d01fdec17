/*
 * Replaces FWorkDialogBuilder of NiftyDialogEffects (com.gitonway.lee.niftymodaldialogeffects.lib),
 * which is not served here. A Dialog built from Android views: the fluent calls the app makes set
 * its title, message, colours, sizes, two buttons and entry effect.
 */
package com.gitonway.lee.niftymodaldialogeffects.lib;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A modal dialog with a title, a divider, a message and up to two buttons; a button shows once
 * its text is set.
 */
public class FWorkDialogBuilder extends Dialog {
    private final LinearLayout panel;
    private final TextView title;
    private final View divider;
    private final TextView message;
    private final Button button1;
    private final Button button2;
    private final GradientDrawable panelBackground;
    private Effectstype effect;
    private int duration = 700;

    public FWorkDialogBuilder(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(pad, pad, pad, pad / 2);
        panelBackground = new GradientDrawable();
        panelBackground.setColor(Color.WHITE);
        panelBackground.setCornerRadius(8 * density);
        panel.setBackground(panelBackground);

        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setVisibility(View.GONE);
        panel.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        divider = new View(context);
        divider.setBackgroundColor(Color.LTGRAY);
        LinearLayout.LayoutParams dividerLp =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density));
        dividerLp.topMargin = pad / 2;
        dividerLp.bottomMargin = pad / 2;
        panel.addView(divider, dividerLp);

        message = new TextView(context);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        message.setVisibility(View.GONE);
        panel.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        button1 = new Button(context);
        button2 = new Button(context);
        button1.setVisibility(View.GONE);
        button2.setVisibility(View.GONE);
        LinearLayout.LayoutParams buttonLp = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(button1, buttonLp);
        buttons.addView(button2, new LinearLayout.LayoutParams(buttonLp));
        LinearLayout.LayoutParams buttonsLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonsLp.topMargin = pad;
        panel.addView(buttons, buttonsLp);

        setContentView(panel);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            window.setLayout((int) (metrics.widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** A new dialog on this context (an Activity). */
    public static FWorkDialogBuilder getInstance(Context context) {
        return new FWorkDialogBuilder(context);
    }

    public FWorkDialogBuilder withTitle(CharSequence text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public FWorkDialogBuilder withTitleColor(String colorString) {
        title.setTextColor(Color.parseColor(colorString));
        return this;
    }

    public FWorkDialogBuilder withDividerColor(String colorString) {
        divider.setBackgroundColor(Color.parseColor(colorString));
        return this;
    }

    public FWorkDialogBuilder withMessage(CharSequence text) {
        message.setText(text);
        message.setVisibility(View.VISIBLE);
        return this;
    }

    public FWorkDialogBuilder withMessageColor(String colorString) {
        message.setTextColor(Color.parseColor(colorString));
        return this;
    }

    /** Message text size in sp. */
    public FWorkDialogBuilder withMessageSize(float size) {
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    /** Background colour of the panel. */
    public FWorkDialogBuilder withDialogColor(String colorString) {
        panelBackground.setColor(Color.parseColor(colorString));
        return this;
    }

    public FWorkDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /** Length of the entry effect in milliseconds. */
    public FWorkDialogBuilder withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public FWorkDialogBuilder withEffect(Effectstype effect) {
        this.effect = effect;
        return this;
    }

    public FWorkDialogBuilder withButton1Text(CharSequence text) {
        button1.setText(text);
        button1.setVisibility(View.VISIBLE);
        return this;
    }

    public FWorkDialogBuilder withButton2Text(CharSequence text) {
        button2.setText(text);
        button2.setVisibility(View.VISIBLE);
        return this;
    }

    public FWorkDialogBuilder withButtonDrawableBtn1(int resId) {
        button1.setBackgroundResource(resId);
        return this;
    }

    public FWorkDialogBuilder setButton1Click(View.OnClickListener click) {
        button1.setOnClickListener(click);
        return this;
    }

    public FWorkDialogBuilder setButton2Click(View.OnClickListener click) {
        button2.setOnClickListener(click);
        return this;
    }

    @Override
    public void show() {
        super.show();
        if (effect != null) {
            // Played once the panel has been laid out, since the effects depend on its size.
            panel.post(new Runnable() {
                @Override
                public void run() {
                    playEffect();
                }
            });
        }
    }

    private void playEffect() {
        ObjectAnimator animator;
        switch (effect) {
            case SlideBottom:
                float from = getContext().getResources().getDisplayMetrics().heightPixels;
                animator = ObjectAnimator.ofFloat(panel, "translationY", from, 0);
                break;
            case RotateBottom:
                panel.setPivotX(panel.getWidth() / 2f);
                panel.setPivotY(panel.getHeight());
                animator = ObjectAnimator.ofFloat(panel, "rotationX", 90, 0);
                break;
            default:
                animator = ObjectAnimator.ofFloat(panel, "translationX",
                        0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
                break;
        }
        animator.setDuration(duration);
        animator.start();
    }
}
