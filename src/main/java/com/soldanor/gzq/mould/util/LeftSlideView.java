package com.soldanor.gzq.mould.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.soldanor.gzq.mould.R;

/**
 * List row that slides left to uncover its delete button (the child with id tv_delete). It snaps
 * open when dragged past half the button's width, else back shut, and tells its listener when it
 * opens and whenever a finger touches it.
 */
public class LeftSlideView extends HorizontalScrollView {

    /**
     * Lets the list keep at most one row open.
     */
    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(LeftSlideView leftSlideView);
    }

    private View mDeleteView;
    private int mScrollWidth;
    private boolean isOpen = false;
    private IonSlidingButtonListener mIonSlidingButtonListener;

    public LeftSlideView(Context context) {
        this(context, null);
    }

    public LeftSlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        mIonSlidingButtonListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mDeleteView == null) {
            mDeleteView = findViewById(R.id.tv_delete);
        }
        if (changed) {
            scrollTo(0, 0);
            isOpen = false;
            mScrollWidth = mDeleteView == null ? 0 : mDeleteView.getWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mIonSlidingButtonListener != null) {
                    mIonSlidingButtonListener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                changeScrollx();
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Snaps to fully open or fully shut, whichever is nearer.
     */
    private void changeScrollx() {
        if (getScrollX() >= mScrollWidth / 2 && mScrollWidth > 0) {
            openMenu();
        } else {
            closeMenu();
        }
    }

    private void openMenu() {
        if (isOpen) {
            return;
        }
        smoothScrollTo(mScrollWidth, 0);
        isOpen = true;
        if (mIonSlidingButtonListener != null) {
            mIonSlidingButtonListener.onMenuIsOpen(this);
        }
    }

    public void closeMenu() {
        if (!isOpen && getScrollX() == 0) {
            return;
        }
        smoothScrollTo(0, 0);
        isOpen = false;
    }
}
