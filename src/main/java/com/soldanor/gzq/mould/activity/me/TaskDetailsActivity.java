/*
 * Shows one task's title and status and can ask for its alarm to be lifted. obtainData either
 * takes the task from the intent or fetches it by id, and both paths end in showTask. showTask
 * stores taskId and hands the status to showStatus, which sets the label and colour and decides
 * whether the relieve button shows. The relieve button opens RelieveAlertActivity with taskId, and
 * onActivityResult hides the button when that screen returns 2.
 */
package com.soldanor.gzq.mould.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.bean.my.TaskListBean;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.gyf.barlibrary.ImmersionBar;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;

/**
 * One task: its title and status. The task comes in whole as "taskData" (from the task list) or
 * only as an int "id" (from a light-up notice), and then is asked for from project/task/detail.
 * A task whose alarm waits for feedback (status 4) can ask for the alarm to be lifted in
 * RelieveAlertActivity; its result code 2 marks the request as sent.
 */
public class TaskDetailsActivity extends ToolbarBaseActivity {
    /**
     * Request code for RelieveAlertActivity.
     */
    private static final int RELIEVE_CODE = 37;

    /**
     * The three views are looked up in initView.
     */
    TextView tvTitle;
    TextView tvStatus;
    TextView tvRelieve;

    private TaskListBean.ContentBean task;
    /**
     * Empty until showTask runs; it is the id passed to RelieveAlertActivity.
     */
    private String taskId = "";

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_task_details);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("任务详情");
        tvTitle = (TextView) findViewById(R.id.activity_task_details_tv_title);
        tvStatus = (TextView) findViewById(R.id.activity_task_details_tv_status);
        tvRelieve = (TextView) findViewById(R.id.activity_task_details_tv_relieve);
    }

    @Override
    protected void initEvent() {
        tvRelieve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(TaskDetailsActivity.this, RelieveAlertActivity.class)
                        .putExtra("taskId", taskId), RELIEVE_CODE);
            }
        });
    }

    @Override
    protected void obtainData() {
        // This extra holds the whole task when the screen is opened from the task list.
        task = (TaskListBean.ContentBean) getIntent().getSerializableExtra("taskData");
        if (task != null) {
            showTask(task);
        } else {
            // Hidden while the task loads; showStatus shows it again if the status is 4.
            tvRelieve.setVisibility(View.GONE);
            SuperHttp.get("project/task/detail")
                    .addParam("id", String.valueOf(getIntent().getIntExtra("id", 0)))
                    .request(new SimpleCallBack<HttpResult<TaskListBean.ContentBean>>() {
                        @Override
                        public void onSuccess(HttpResult<TaskListBean.ContentBean> response) {
                            // Only status 900000 is treated as success; anything else shows the
                            // server's error text.
                            if (response.getStatus() == 900000) {
                                showTask(response.getData());
                            } else {
                                Toast.makeText(TaskDetailsActivity.this, response.getError_description(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(int errCode, String errMsg) {
                            Toast.makeText(TaskDetailsActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    private void showTask(TaskListBean.ContentBean task) {
        // The id is stored as text for the relieve request.
        taskId = String.valueOf(task.getId());
        tvTitle.setText(task.getTask());
        showStatus(task.getTaskStatus());
    }

    /**
     * Same labels and colours as the task list rows; only status 4 offers the relieve request.
     */
    private void showStatus(int status) {
        String text;
        String color;
        // Any code outside 1 to 6, such as 0, falls to the default label.
        switch (status) {
            case 1:
                text = "新建";
                color = "#FE7F00";
                break;
            case 2:
                text = "进行中";
                color = "#9DD381";
                break;
            case 3:
                text = "已完成";
                color = "#999999";
                break;
            case 4:
                text = "报警待反馈";
                color = "#FF3737";
                break;
            case 5:
                text = "报警已反馈";
                color = "#999999";
                break;
            case 6:
                text = "任务失败";
                color = "#FF3737";
                break;
            default:
                text = "待开始";
                color = "#FE7F00";
                break;
        }
        tvStatus.setText(text);
        tvStatus.setTextColor(Color.parseColor(color));
        // The button only shows for status 4, so calling showStatus again also hides it for any
        // other status.
        tvRelieve.setVisibility(status == 4 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 means the request was sent; any other result leaves the button as it is.
        if (requestCode == RELIEVE_CODE && resultCode == 2) {
            Toast.makeText(this, "解除报警申请已提交", Toast.LENGTH_SHORT).show();
            // Hides the button so the same request is not sent twice.
            tvRelieve.setVisibility(View.GONE);
        }
    }
}
