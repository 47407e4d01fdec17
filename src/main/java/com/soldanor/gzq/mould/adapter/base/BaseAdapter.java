/*
 * Base RecyclerView adapter for rows of one layout. onCreateViewHolder inflates resLayout for
 * every row. The framework's onBindViewHolder attaches the optional click listener and then calls
 * the subclass's three-argument onBindViewHolder with that row's item. listData is the caller's
 * list, held by reference, so callers change it and then notify the adapter.
 */
package com.soldanor.gzq.mould.adapter.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * List adapter for rows of one layout: subclasses fill a row from its item; a tap on a row goes to
 * the listener set with setOnItemClickListener.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    protected List<T> listData;
    protected int resLayout;
    private OnItemClickListener onItemClickListener;

    public BaseAdapter(@NonNull Context context, @NonNull List<T> listData, int resLayout) {
        this.mContext = context;
        this.listData = listData;
        this.resLayout = resLayout;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(resLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        // The listener is attached at bind time, so a listener set after rows are bound only
        // reaches those rows when they are bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind time, so a
                    // row that has moved reports where it is now; RecyclerView gives NO_POSITION
                    // (-1) for a row that is being removed.
                    onItemClickListener.onClick(holder.getAdapterPosition());
                }
            });
        }
        // Subclasses receive both the item and its bound position; the item is looked up here, so
        // a subclass does not index the list itself.
        onBindViewHolder(holder, listData.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of failing.
        return listData == null ? 0 : listData.size();
    }

    public abstract void onBindViewHolder(BaseViewHolder holder, T data, int position);

    /**
     * Returns the live list, not a copy, so changes made through it must be followed by a notify
     * call.
     */
    public List<T> getListData() {
        return listData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
