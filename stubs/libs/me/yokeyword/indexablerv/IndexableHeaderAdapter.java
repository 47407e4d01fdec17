// Replacement for IndexableRecyclerView (me.yokeyword.indexablerv), written for this app from what
// its callers need.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows shown above the indexed groups of an {@link IndexableLayout}, one per element of datas.
 * index is the letter the side bar shows for them; a non-null indexTitle gets a title row first.
 */
public abstract class IndexableHeaderAdapter<T> {

    private final String mIndex;
    private final String mIndexTitle;
    private final List<T> mDatas;
    private Runnable mOnChanged;

    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        mIndex = index;
        mIndexTitle = indexTitle;
        mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** The RecyclerView view type of this header's rows; it must differ between headers. */
    public abstract int getItemViewType();

    /** Binds this header's rows again. */
    public void notifyDataSetChanged() {
        if (mOnChanged != null) {
            mOnChanged.run();
        }
    }

    String getIndex() {
        return mIndex;
    }

    String getIndexTitle() {
        return mIndexTitle;
    }

    List<T> getItems() {
        return mDatas;
    }

    void setOnChanged(Runnable onChanged) {
        mOnChanged = onChanged;
    }
}
