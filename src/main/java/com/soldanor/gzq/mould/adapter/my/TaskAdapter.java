/*
 * Renders task list rows for a BaseQuickAdapter-backed RecyclerView. Each row shows the task title
 * and a status label whose text and colour are chosen from the numeric task status. Tapping a row
 * opens TaskDetailsActivity. The tapped bean itself travels to that screen as the "taskData"
 * extra, so the receiving activity reads the whole item rather than an id.
 */
package com.soldanor.gzq.mould.adapter.my;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.me.TaskDetailsActivity;
import com.soldanor.gzq.mould.bean.my.TaskListBean;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<TaskListBean.ContentBean, BaseViewHolder> {

    public TaskAdapter(int layoutResId, @Nullable List<TaskListBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListBean.ContentBean item) {
        helper.setText(R.id.tv_task_title, item.getTask());

        // Statuses 1 to 6 each have their own label and colour. Any other value, such as 0, falls
        // to the final branch and shows the "to be started" label.
        if (item.getTaskStatus() == 1) {
            helper.setText(R.id.tv_status, "新建");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#FE7F00"));

        } else if (item.getTaskStatus() == 2) {
            helper.setText(R.id.tv_status, "进行中");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#9DD381"));
        } else if (item.getTaskStatus() == 3) {
            helper.setText(R.id.tv_status, "已完成");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#999999"));
        } else if (item.getTaskStatus() == 4) {
            helper.setText(R.id.tv_status, "报警待反馈");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#FF3737"));
        } else if (item.getTaskStatus() == 5) {
            helper.setText(R.id.tv_status, "报警已反馈");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#999999"));

        } else if (item.getTaskStatus() == 6) {
            helper.setText(R.id.tv_status, "任务失败");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#FF3737"));
        } else {
            helper.setText(R.id.tv_status, "待开始");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#FE7F00"));
        }

        // The listener is reassigned on every bind, so a recycled row always opens the item it
        // currently shows rather than one bound to it earlier.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This putExtra call only compiles because ContentBean is Serializable or
                // Parcelable. mContext is the context held by BaseQuickAdapter.
                mContext.startActivity(new Intent().putExtra("taskData", item).setClass(mContext, TaskDetailsActivity.class));
            }
        });

    }
}
