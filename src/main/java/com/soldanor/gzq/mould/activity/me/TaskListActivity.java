/*
 * Loads one project's tasks into a list, or shows an empty-state text when there are none.
 * obtainData reads the project id from the launching intent, asks project/task/list for the first
 * page, and passes whatever comes back to setTasks. setTasks refills the one list the adapter was
 * built on. A success without data and a failed request both toast a message and end in an empty
 * list, so the screen always settles on one of its two views. initView must run before obtainData,
 * because setTasks needs the adapter and both views.
 */
package com.soldanor.gzq.mould.activity.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.my.TaskAdapter;
import com.soldanor.gzq.mould.bean.my.TaskListBean;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.gyf.barlibrary.ImmersionBar;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * The tasks of one project ("pmId" from the today's-task groups), each with its status; a row
 * opens TaskDetailsActivity. The tasks come from project/task/list.
 */
public class TaskListActivity extends ToolbarBaseActivity {
    RecyclerView rvList;
    TextView tvNoData;

    /**
     * The project id as text, whatever type the caller put it in.
     */
    String pmId = "";
    private TaskAdapter adapter;
    /**
     * Shared with the adapter created in initView. It is only cleared and refilled in place, never
     * reassigned, so the adapter keeps pointing at the list that is shown.
     */
    private List<TaskListBean.ContentBean> datas = new ArrayList<>();

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_task_list);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("任务列表");
        rvList = (RecyclerView) findViewById(R.id.rv_task_list);
        tvNoData = (TextView) findViewById(R.id.tv_no_data);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TaskAdapter(R.layout.item_task, datas);
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void obtainData() {
        Bundle extras = getIntent().getExtras();
        // The bundle and the key may both be missing. In that case pmId stays "" and the request
        // still goes out with an empty id. String.valueOf accepts any stored type, so a Long 12
        // becomes "12".
        if (extras != null && extras.get("pmId") != null) {
            pmId = String.valueOf(extras.get("pmId"));
        }
        SuperHttp.get("project/task/list")
                .addParam("pmId", pmId)
                .addParam("page", "0")
                .addParam("size", "50")
                .request(new SimpleCallBack<HttpResult<TaskListBean>>() {
                    @Override
                    public void onSuccess(HttpResult<TaskListBean> response) {
                        TaskListBean data = response.getData();
                        // A successful response with no data carries its reason in
                        // error_description, which is toasted. The list is then emptied rather
                        // than left unchanged.
                        if (data == null) {
                            Toast.makeText(TaskListActivity.this, response.getError_description(), Toast.LENGTH_SHORT).show();
                        }
                        setTasks(data == null ? new ArrayList<TaskListBean.ContentBean>() : data.getContent());
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        Toast.makeText(TaskListActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                        // On failure the previous rows are cleared, so the empty text replaces any
                        // stale list.
                        setTasks(new ArrayList<TaskListBean.ContentBean>());
                    }
                });
    }

    /**
     * Replaces the shown tasks and switches between the list and the empty text.
     */
    void setTasks(List<TaskListBean.ContentBean> tasks) {
        // Clearing before adding means a repeated load replaces the rows instead of appending to
        // them.
        datas.clear();
        datas.addAll(tasks);
        adapter.notifyDataSetChanged();
        // The two views switch together on the same test: an empty list shows only the text, a
        // non-empty list shows only the RecyclerView.
        tvNoData.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
        rvList.setVisibility(datas.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
