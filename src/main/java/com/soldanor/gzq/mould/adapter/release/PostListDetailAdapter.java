/*
 * Binds one child entry of a PostListBean per row, showing only its title in the item's TextView.
 * It has no click handling of its own; PostAdapter attaches the item click listener after creating
 * it.
 */
package com.soldanor.gzq.mould.adapter.release;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.bean.base.BaseAdapter;
import com.soldanor.gzq.mould.bean.base.BaseViewHolder;
import com.soldanor.gzq.mould.bean.release.PostListBean;

import java.util.List;

public class PostListDetailAdapter extends BaseAdapter<PostListBean.ChildrenBean> {
    public PostListDetailAdapter(@NonNull Context context, @NonNull List<PostListBean.ChildrenBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, PostListBean.ChildrenBean bean, int position) {
        TextView textView = holder.itemView.findViewById(R.id.item_expert_list_tv);
        textView.setText(bean.getTitle());

    }
}
