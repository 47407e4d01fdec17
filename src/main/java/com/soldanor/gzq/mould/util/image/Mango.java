/*
 * Shows a list of images in a full-screen dialog with a ViewPager and a page counter. Callers set
 * the images, the start position and the listener through static setters, then call open. That
 * state is static and stays in place for later opens until it is replaced, but each open works on
 * the list and listener as they were at that call.
 */
package com.soldanor.gzq.mould.util.image;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image viewer. The caller sets the images, the start position and a listener, then
 * opens it; swiping pages through the images and a tap closes it.
 */
public class Mango {

    /**
     * Starts empty, so open does nothing until setImages is called with at least one image.
     */
    private static List<MultiplexImage> images = new ArrayList<>();
    private static int position;
    private static ImageSelectListener imageSelectListener;

    public static void setImages(List<MultiplexImage> list) {
        // Copies the list, so later changes to the caller's list do not reach the viewer.
        images = new ArrayList<>(list);
    }

    public static void setPosition(int pos) {
        position = pos;
    }

    public static void setImageSelectListener(ImageSelectListener listener) {
        imageSelectListener = listener;
    }

    /**
     * Shows the images set before, starting at the set position (kept within the list).
     */
    public static void open(Context context) {
        // Taken into final locals, so setters called while the dialog is open do not change what
        // it shows or whom it notifies.
        final List<MultiplexImage> shown = images;
        final ImageSelectListener listener = imageSelectListener;
        if (shown.isEmpty()) {
            return;
        }
        // Clamped to the list: with 5 images, position 7 gives 4 and -2 gives 0.
        int start = Math.max(0, Math.min(position, shown.size() - 1));

        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // A layout-params margin in pixels, not scaled for screen density.
        indicatorParams.bottomMargin = 60;
        root.addView(indicator, indicatorParams);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return shown.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a view matches
                // only itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int pos) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A tap on any image dismisses the whole dialog.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Glide loads each image when its page is created, from the path of that
                // MultiplexImage.
                Glide.with(container.getContext()).load(shown.get(pos).getPath()).into(imageView);
                container.addView(imageView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int pos, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                // The counter is 1-based: page index 2 of 5 shows 3/5.
                indicator.setText((pos + 1) + "/" + shown.size());
                if (listener != null) {
                    listener.select(pos);
                }
            }
        });
        pager.setCurrentItem(start, false);
        // The counter is set directly for the start page; for example, start 0 of 3 shows 1/3.
        indicator.setText((start + 1) + "/" + shown.size());

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        dialog.show();
        // The listener is told the start position once the dialog is shown.
        if (listener != null) {
            listener.select(start);
        }
    }
}
