package com.soldanor.gzq.mould.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soldanor.gzq.mould.R;

/**
 * Centred notice for entries that are not open yet (the mall, promotion): it says so and closes on
 * its button or a tap outside.
 */
public class ShopPopupWindow extends PopupWindow {

    private final Activity activity;

    public ShopPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        View view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.pw_shop, null);
        TextView tvKnow = view.findViewById(R.id.tv_shop_know);
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, together with a background drawable, lets the back key and outside taps
        // dismiss the window.
        setFocusable(true);
        setOutsideTouchable(true);
        // Semi-transparent black scrim behind the content, because the window covers the whole
        // screen.
        setBackgroundDrawable(new ColorDrawable(0x66000000));
        // The full-screen root catches taps around the card and closes the window.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Shows the given window over the whole screen.
     */
    public void shopPw(ShopPopupWindow shopPopupWindow) {
        // Shows the window passed in, which need not be this one. It is centred on this activity's
        // decor view.
        shopPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
