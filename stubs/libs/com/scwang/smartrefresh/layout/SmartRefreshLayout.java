/*
 * Replaces SmartRefreshLayout of SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which is
 * not served here. Written from what the app calls: the listeners, the finish calls, and the
 * pull gestures a user makes; autoRefresh()/autoLoadMore() start the same work from code.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A vertical layout around one content view, with a header line shown while refreshing and a
 * footer line shown while loading more or once there is no more data. Pulling down when the
 * content is at its top starts a refresh; pushing up when it is at its end loads more.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    /** How long the "done" or "failed" text stays before the line hides. */
    private static final long RESULT_SHOW_MS = 500;

    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private final int mTriggerDistance;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;
    private float mDownY;

    private final Runnable mHideHeader = new Runnable() {
        @Override
        public void run() {
            if (!mRefreshing) {
                mHeader.setVisibility(GONE);
            }
        }
    };

    private final Runnable mHideFooter = new Runnable() {
        @Override
        public void run() {
            if (!mLoading && !mNoMoreData) {
                mFooter.setVisibility(GONE);
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        mHeader = makeLine(context);
        mFooter = makeLine(context);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView makeLine(Context context) {
        TextView line = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        line.setPadding(pad, pad, pad, pad);
        line.setGravity(Gravity.CENTER);
        line.setVisibility(GONE);
        return line;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The XML children were added after the header and footer: the footer goes back to the
        // end, and the content takes the room between the two lines.
        removeView(mFooter);
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View content = getContent();
        if (content != null) {
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
            content.setLayoutParams(lp);
        }
    }

    /** The first child that is neither the header nor the footer, or null. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    private boolean contentCanScroll(int direction) {
        View content = getContent();
        return content != null && content.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && !contentCanScroll(-1)) {
                    return true;
                }
                if (dy < -mTouchSlop && !contentCanScroll(1)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // The header and footer never follow the finger here. Only the release counts:
                // 60dp or more down refreshes, and 60dp or more up loads more. The library drags
                // the header along with the pull.
                float dy = ev.getY() - mDownY;
                if (dy >= mTriggerDistance) {
                    autoRefresh();
                } else if (dy <= -mTriggerDistance) {
                    autoLoadMore();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Starts a refresh as a pull would: shows the header, clears "no more data" and calls the
     * refresh listener. Returns false while a refresh or a load is already running.
     */
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        mNoMoreData = false;
        mFooter.setVisibility(GONE);
        removeCallbacks(mHideHeader);
        mHeader.setText("正在刷新...");
        mHeader.setVisibility(VISIBLE);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    /**
     * Starts loading the next page as a push at the end would: shows the footer and calls the
     * load-more listener. Returns false while busy or after finishLoadMoreWithNoMoreData().
     */
    public boolean autoLoadMore() {
        if (mRefreshing || mLoading || mNoMoreData) {
            return false;
        }
        mLoading = true;
        removeCallbacks(mHideFooter);
        mFooter.setText("正在加载...");
        mFooter.setVisibility(VISIBLE);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (mRefreshing) {
            mRefreshing = false;
            mHeader.setText(success ? "刷新完成" : "刷新失败");
            postDelayed(mHideHeader, RESULT_SHOW_MS);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (mLoading) {
            mLoading = false;
            if (!mNoMoreData) {
                mFooter.setText(success ? "加载完成" : "加载失败");
                postDelayed(mHideFooter, RESULT_SHOW_MS);
            }
        }
        return this;
    }

    /** Ends the load and keeps the footer saying there is no more, until the next refresh. */
    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
        removeCallbacks(mHideFooter);
        mFooter.setText("没有更多数据了");
        mFooter.setVisibility(VISIBLE);
        return this;
    }
}
