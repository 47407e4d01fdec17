/*
 * Replaces OnLoadMoreListener of SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout),
 * which is not served here.
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when the layout starts loading the next page (push up at the end, or autoLoadMore()).
 */
public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
