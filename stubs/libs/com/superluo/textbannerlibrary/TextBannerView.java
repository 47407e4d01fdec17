// Replacement for TextBannerView (com.superluo.textbannerlibrary), written for this app from what
// its callers need: a one-line news ticker.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one text of the list at a time and, while running, moves to the next every few seconds,
 * wrapping after the last. A tap reports the shown text and its index.
 */
public class TextBannerView extends ViewAnimator {

    /**
     * The interval and the slide animation are fixed here. The library reads them from layout
     * attributes.
     */
    private static final int INTERVAL = 3000;

    private final List<String> mDatas = new ArrayList<>();
    private ITextBannerItemClickListener mListener;
    private boolean mRunning;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            if (getChildCount() > 1) {
                showNext();
            }
            postDelayed(this, INTERVAL);
        }
    };

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right));
    }

    /** Replaces the texts; the first one is shown. */
    public void setDatas(List<String> datas) {
        removeCallbacks(mNext);
        removeAllViews();
        mDatas.clear();
        mDatas.addAll(datas);
        for (int i = 0; i < mDatas.size(); i++) {
            final int position = i;
            TextView textView = new TextView(getContext());
            textView.setText(mDatas.get(i));
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(mDatas.get(position), position);
                    }
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mRunning) {
            startViewAnimator();
        }
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        mListener = listener;
    }

    /** Starts cycling (it only moves when there is more than one text). */
    public void startViewAnimator() {
        mRunning = true;
        removeCallbacks(mNext);
        postDelayed(mNext, INTERVAL);
    }

    public void stopViewAnimator() {
        mRunning = false;
        removeCallbacks(mNext);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRunning) {
            startViewAnimator();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mNext);
    }
}
