/*
 * Loads today's task groups and shows them in a list, or an empty-state text when there are none.
 * obtainData requests project/task/today and passes the returned list to setCategories.
 * setCategories refills the list shared with the adapter that initView creates. A failed request
 * toasts the error and shows the empty state, so initView must have run before obtainData.
 */
package com.soldanor.gzq.mould.activity.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.home.CategoryAdapter;
import com.soldanor.gzq.mould.bean.home.CategoryBean;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.gyf.barlibrary.ImmersionBar;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Today's tasks, grouped by project: each row shows the project name and its task count and opens
 * TaskListActivity for that project ("pmId"). The groups come from project/task/today.
 */
public class TodayTaskActivity extends ToolbarBaseActivity {
    RecyclerView rvList;
    TextView tvNoData;

    private CategoryAdapter adapter;
    /**
     * Shared with the adapter. It is only cleared and refilled in place, never reassigned, so the
     * adapter always shows this list.
     */
    private List<CategoryBean> datas = new ArrayList<>();

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_today_task);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("今日任务");
        rvList = (RecyclerView) findViewById(R.id.rv_today_task);
        tvNoData = (TextView) findViewById(R.id.tv_no_data);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CategoryAdapter(R.layout.item_task_category, datas);
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void obtainData() {
        SuperHttp.get("project/task/today").request(new SimpleCallBack<HttpResult<List<CategoryBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<CategoryBean>> response) {
                // The response data is handed over as is. Its items replace every row currently
                // shown.
                setCategories(response.getData());
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                Toast.makeText(TodayTaskActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                // A failure clears any earlier rows, so the empty text is shown instead of stale
                // groups.
                setCategories(new ArrayList<CategoryBean>());
            }
        });
    }

    /**
     * Replaces the shown project groups and switches between the list and the empty text.
     */
    void setCategories(List<CategoryBean> categories) {
        // Clearing before adding makes a repeated load replace the rows instead of appending to
        // them.
        datas.clear();
        datas.addAll(categories);
        adapter.notifyDataSetChanged();
        // Both views switch on the same emptiness test, so exactly one of them is visible at a
        // time.
        tvNoData.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
        rvList.setVisibility(datas.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
