// Replacement for IndexableRecyclerView (me.yokeyword.indexablerv), written for this app from what
// its callers need.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of an {@link IndexableLayout}. The layout sorts them into groups by index letter and
 * shows a title row (made here) before each group's content rows (also made here).
 */
public abstract class IndexableAdapter<T extends IndexableEntity> {

    private final List<T> mDatas = new ArrayList<>();
    private OnItemContentClickListener<T> mContentClickListener;
    private Runnable mOnChanged;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** Replaces the items; the layout regroups and shows them. */
    public void setDatas(List<T> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        if (mOnChanged != null) {
            mOnChanged.run();
        }
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        mContentClickListener = listener;
    }

    List<T> getItems() {
        return mDatas;
    }

    OnItemContentClickListener<T> getOnItemContentClickListener() {
        return mContentClickListener;
    }

    void setOnChanged(Runnable onChanged) {
        mOnChanged = onChanged;
    }

    /**
     * Told when a content row is tapped: originalPosition is the item's index in the list given to
     * setDatas, currentPosition its row in the shown list (titles and headers included).
     */
    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
