/*
 * Binds two-level category rows. Each outer row shows a title and holds a nested RecyclerView that
 * lists that entry's children through PostListDetailAdapter. Tapping a child forwards its title
 * and its id, as a string, to the OnTitleCallback given at construction.
 */
package com.soldanor.gzq.mould.adapter.release;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.bean.release.PostListBean;
import com.soldanor.gzq.mould.weight.menu.ExpandableView;

import java.util.List;

public class PostAdapter extends BaseAdapter<PostListBean> {
    OnTitleCallback callback;
    /**
     * Holds only the child adapter built by the most recent bind; each row keeps its own adapter
     * through its RecyclerView.
     */
    private PostListDetailAdapter adapter;

    public PostAdapter(@NonNull Context context, @NonNull List<PostListBean> data, int layoutId, OnTitleCallback callback) {
        super(context, data, layoutId);
        this.callback = callback;

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, PostListBean bean, int position) {

        TextView textView = holder.itemView.findViewById(R.id.tv_expert_title);
        ExpandableView expandableView = holder.itemView.findViewById(R.id.ev);

        textView.setText(bean.getTitle());
        RecyclerView recyclerView = holder.itemView.findViewById(R.id.rv_list);
        // A one-span vertical staggered grid lays the children out as a single column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new PostListDetailAdapter(mContext, bean.getChildren(), R.layout.item_expert_list_detail);
        recyclerView.setAdapter(adapter);
        // The index i comes from the child adapter and points into this bean's children. callback
        // is not null-checked, so it must be supplied before any child is tapped.
        adapter.setOnItemClickListener(i -> callback.onTitleCallback(bean.getChildren().get(i).getTitle(), bean.getChildren().get(i).getId() + ""));
    }


    public interface OnTitleCallback {
        void onTitleCallback(String title, String id);
    }
}
