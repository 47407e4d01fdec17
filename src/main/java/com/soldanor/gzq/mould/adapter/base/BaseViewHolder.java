package com.soldanor.gzq.mould.adapter.base;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * 万能 ViewHolder 适用于布局不统一 或者 item种类 相对比较多的 RecyclerView 适配器
  */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Caches views by id so findViewById runs once per id per holder.
     */
    private SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 获取 item 布局中的控件
     *
     * @param resId item 布局中控件的 id
     * @param <T>   View 的类型
     * @return item 布局中的控件
     */
    public <T extends View> T getView(@IdRes int resId) {
        View view = mViews.get(resId);
        // A missing id is looked up again on every call, since a null result is stored and read
        // back as a miss.
        if (view == null) {
            view = itemView.findViewById(resId);
            mViews.put(resId, view);
        }
        // Unchecked cast: a wrong T fails at the caller's assignment, not here.
        return (T) view;
    }
}
