/*
 * Shows a single-column list of skill data items, fetched page by page from the home/data/info
 * endpoint with type 8 and 15 items per page. initView builds the adapter over the shared
 * dataListText list, wires pull-to-refresh and load-more, and sends the first request. getDataInfo
 * appends each returned page to that list and closes the refresh indicators. pageNum is the shared
 * cursor: refresh resets it to 0 and empties the list before asking again, load-more advances it
 * first, and a failed request steps it back.
 */
package com.soldanor.gzq.mould.activity.home;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.HomeSkillTextListAdapter;
import com.soldanor.gzq.mould.bean.home.SkillInfoBean;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.gyf.barlibrary.ImmersionBar;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.qpg.superhttp.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有资料界面
 */
public class AllSkillDataActivity extends ToolbarBaseActivity {

    private RecyclerView rvSkillData;
    private HomeSkillTextListAdapter dataAdapter;
    /**
     * Backing list shared with dataAdapter; pages are appended here in the order they arrive, so a
     * refresh must clear it before page 0 is requested again.
     */
    private List<SkillInfoBean.ContentBean> dataListText = new ArrayList<>();
    private SmartRefreshLayout refresh;
    /**
     * Zero-based page index sent as the page parameter; it is 0 for the first request and after
     * every refresh.
     */
    int pageNum = 0;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_all_skill_data);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .init();
        setToolbarCenterTv(("所有资料"));

        rvSkillData = (RecyclerView) findViewById(R.id.rv_all_skill_data);
        refresh = (SmartRefreshLayout) findViewById(R.id.refresh_all_skill_data);

        dataAdapter = new HomeSkillTextListAdapter(R.layout.item_skill_data, dataListText);
        // A GridLayoutManager with span count 1 lays the items out as a plain vertical list.
        rvSkillData.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        rvSkillData.setAdapter(dataAdapter);
        rvSkillData.setNestedScrollingEnabled(true);
        dataAdapter.notifyDataSetChanged();

        //刷新加载事件
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing before the request matters because onSuccess only appends; without it,
                // page 0 would be added after the old rows.
                pageNum = 0;
                dataListText.clear();
                dataAdapter.notifyDataSetChanged();
                // 初始化资料列表
                getDataInfo("8");
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request and is rolled back in onFail, so a
                // failed load-more asks for that page again on the next try.
                pageNum++;
                getDataInfo("8");
            }
        });
        // 初始化资料列表
        getDataInfo("8");

    }


    /**
     * description 获取资料数据
     */
    private void getDataInfo(String type) {
        GetRequest getRequest = (GetRequest) SuperHttp.get("home/data/info")
                .addParam("type", type)
                .addParam("page", String.valueOf(pageNum))
                .addParam("size", "15");

        getRequest.request(new SimpleCallBack<HttpResult<SkillInfoBean>>() {
            @Override
            public void onSuccess(HttpResult<SkillInfoBean> result) {
                // Only a null result, data or content counts as the end; an empty but non-null
                // content list takes this branch, adds nothing and leaves load-more enabled.
                if (result != null && result.getData() != null && result.getData().getContent() != null) {
                    //显示数据
                    dataListText.addAll(result.getData().getContent());
                    dataAdapter.setNewData(dataListText);
                    dataAdapter.notifyDataSetChanged();
                } else {
                    refresh.finishLoadMoreWithNoMoreData();
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "没有更多的数据", Toast.LENGTH_SHORT).show();
                    }
                }
                // Both indicators are finished on every response because the same callback serves
                // the initial load, a refresh and a load-more.
                if (refresh != null) {
                    refresh.finishRefresh(true);
                    refresh.finishLoadMore(true);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // The guard keeps pageNum from going below 0 when the first page or a refresh
                // fails.
                if (pageNum > 0) {
                    pageNum--;
                }
                if (refresh != null) {
                    refresh.finishRefresh(true);
                    refresh.finishLoadMore(true);
                }
            }
        });
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void initEvent() {

    }
}
