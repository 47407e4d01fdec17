/*
 * Binds each CategoryBean to a list row showing its project name and count, and opens
 * TaskListActivity for that entry's pmId when the row is tapped.
 */
package com.soldanor.gzq.mould.adapter.home;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.me.TaskListActivity;
import com.soldanor.gzq.mould.bean.home.CategoryBean;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {


    public CategoryAdapter(int layoutResId, @Nullable List<CategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        helper.setText(R.id.tv_title, item.getProjectName());
        // Appending an empty string turns the count into text, so setText takes the CharSequence
        // overload instead of reading the number as a string resource ID.
        helper.setText(R.id.tv_num, item.getCount() + "");
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener reads pmId from the item captured at bind time and passes it as the
                // "pmId" extra.
                mContext.startActivity(new Intent().putExtra("pmId", item.getPmId()).setClass(mContext, TaskListActivity.class));
            }
        });
    }
}
