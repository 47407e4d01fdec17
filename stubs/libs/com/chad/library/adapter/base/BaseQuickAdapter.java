/*
 * Replaces BaseQuickAdapter of BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base),
 * which is not served here. Written from what the app's adapters and screens call: the data
 * holder, convert per row, the item click listener and expanding/collapsing expandable rows.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items: each row is inflated from the layout given and
 * filled by convert(holder, item).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** Set when the first row is created; the context of the RecyclerView. */
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;
    private final int mLayoutResId;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Called when a row is clicked; position is the item's index in getData().
     */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    /** Fills one row from its item. */
    protected abstract void convert(K helper, T item);

    /** Replaces the data with this list (kept, not copied) and redraws. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /** The list the adapter shows; changes to it show after a notify call. */
    public List<T> getData() {
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Counts data rows only. The library also counts header, footer, load-more and empty-view
     * rows, none of which this stub has, so a row's position is always its index in mData.
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getDefItemViewType(position);
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        View view = mLayoutInflater.inflate(getLayoutId(viewType), parent, false);
        final K holder = createBaseViewHolder(view);
        // convert may set its own click listener on the row, which then takes over.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    /**
     * Always builds a plain BaseViewHolder. The library instead creates the adapter's own K
     * subclass, so an adapter typed with a BaseViewHolder subclass gets a ClassCastException here
     * once a row is bound.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position));
    }

    // ---- expandable rows (items implementing IExpandable) ----

    public void expand(int position) {
        expand(position, true);
    }

    /**
     * Shows the sub items of the expandable item at position below it (with the sub items of any
     * of them that are themselves expanded). animate false redraws the whole list instead of
     * animating the inserted rows.
     */
    public void expand(int position, boolean animate) {
        IExpandable<?> expandable = expandableAt(position);
        if (expandable == null || expandable.isExpanded()) {
            return;
        }
        expandable.setExpanded(true);
        int count = insertShown(position + 1, expandable);
        if (animate) {
            notifyItemChanged(position);
            notifyItemRangeInserted(position + 1, count);
        } else {
            notifyDataSetChanged();
        }
    }

    public void collapse(int position) {
        collapse(position, true);
    }

    /** Removes the rows shown below the expanded item at position. */
    public void collapse(int position, boolean animate) {
        IExpandable<?> expandable = expandableAt(position);
        if (expandable == null || !expandable.isExpanded()) {
            return;
        }
        int count = countShown(expandable);
        expandable.setExpanded(false);
        mData.subList(position + 1, position + 1 + count).clear();
        if (animate) {
            notifyItemChanged(position);
            notifyItemRangeRemoved(position + 1, count);
        } else {
            notifyDataSetChanged();
        }
    }

    /** Expands every expandable item at every level. */
    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            IExpandable<?> expandable = expandableAt(i);
            if (expandable != null) {
                mData.subList(i + 1, i + 1 + countShown(expandable)).clear();
                setExpandedDeep(expandable);
                insertShown(i + 1, expandable);
            }
        }
        notifyDataSetChanged();
    }

    private IExpandable<?> expandableAt(int position) {
        if (position < 0 || position >= mData.size()) {
            return null;
        }
        T item = mData.get(position);
        return item instanceof IExpandable ? (IExpandable<?>) item : null;
    }

    /** Number of rows shown below an item: its sub items, and theirs while expanded. */
    private int countShown(IExpandable<?> expandable) {
        List<?> subItems = expandable.getSubItems();
        if (!expandable.isExpanded() || subItems == null) {
            return 0;
        }
        int count = 0;
        for (Object subItem : subItems) {
            count++;
            if (subItem instanceof IExpandable) {
                count += countShown((IExpandable<?>) subItem);
            }
        }
        return count;
    }

    @SuppressWarnings("unchecked")
    private int insertShown(int at, IExpandable<?> expandable) {
        List<?> subItems = expandable.getSubItems();
        if (subItems == null) {
            return 0;
        }
        int count = 0;
        for (Object subItem : subItems) {
            mData.add(at + count, (T) subItem);
            count++;
            if (subItem instanceof IExpandable && ((IExpandable<?>) subItem).isExpanded()) {
                count += insertShown(at + count, (IExpandable<?>) subItem);
            }
        }
        return count;
    }

    private static void setExpandedDeep(IExpandable<?> expandable) {
        expandable.setExpanded(true);
        List<?> subItems = expandable.getSubItems();
        if (subItems != null) {
            for (Object subItem : subItems) {
                if (subItem instanceof IExpandable) {
                    setExpandedDeep((IExpandable<?>) subItem);
                }
            }
        }
    }
}
