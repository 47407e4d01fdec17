/*
 * Binds each project's name, description and creation time into a row, and opens
 * ProjectDetailActivity for the tapped project.
 */
package com.soldanor.gzq.mould.adapter.home;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.home.ProjectDetailActivity;
import com.soldanor.gzq.mould.bean.home.ProjectBean;

import java.util.List;

public class ProjectAdapter extends BaseQuickAdapter<ProjectBean.ContentBean, BaseViewHolder> {

    public ProjectAdapter(int layoutResId, @Nullable List<ProjectBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean.ContentBean item) {
        helper.setText(R.id.tv_title, item.getProjectName());
        helper.setText(R.id.tv_content, item.getProjectDescription());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is turned into a String by concatenation, so it travels as a String extra
                // under the key id.
                mContext.startActivity(new Intent().putExtra("id", item.getId() + "").setClass(mContext, ProjectDetailActivity.class));
            }
        });
    }
}
