/*
 * RecyclerView holder that caches child views by id in a SparseArray, so each id costs one
 * findViewById per holder.
 */
package com.soldanor.gzq.mould.bean.base;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews;
    public BaseViewHolder(View itemView) {
        super(itemView);
        this.mViews = new SparseArray<>();
    }

    public <T extends View> T getView(@IdRes int viewId){
        View view = mViews.get(viewId);
        // A missing id caches null, so that lookup repeats on every call.
        if (view == null){
            view = itemView.findViewById(viewId);
            mViews.put(viewId,view);
        }
        return (T)view;
    }
}
