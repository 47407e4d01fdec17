/*
 * Base for the row holders: each subclass takes one item type T and writes it into its views in
 * bindViewHolder.
 */
package com.soldanor.gzq.mould.util.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class TypeAbstractViewHolder<T> extends RecyclerView.ViewHolder {
    public TypeAbstractViewHolder(View itemView) {
        super(itemView);
    }
    public abstract void bindViewHolder(T t);
}
