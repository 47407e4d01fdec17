/*
 * Shows videos of type 9 in a two-column grid, fetched 15 per page from the home/data/video
 * endpoint. initView sends the first request, shows the loading state, builds the adapter over
 * dataListVideos and wires pull-to-refresh and load-more. getDataVideo merges each returned page
 * into that list and closes the refresh indicators. pageNum is shared by the listeners and the
 * callback: refresh resets it to 0, load-more advances it before the request, and a failed request
 * steps it back. A delayed task in setContentLayout refreshes the adapter and switches the load
 * layout to state 2 two seconds after the content view is set.
 */
package com.soldanor.gzq.mould.activity.home;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.HomeSkillVideoListAdapter;
import com.soldanor.gzq.mould.bean.home.SkillVideoBean;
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
 * 所有视频界面
 */
public class AllVideosActivity extends ToolbarBaseActivity {

    private RecyclerView rvList;
    private HomeSkillVideoListAdapter videosAdapter;
    private List<SkillVideoBean.ContentBean> dataListVideos = new ArrayList<>();
    /**
     * Injected by AllVideosActivity_ViewBinding from R.id.refresh_all_videos, rather than looked
     * up with findViewById like rvList.
     */
    @BindView(R.id.refresh_all_videos)
    SmartRefreshLayout skill_sr_refresh;
    int pageNum = 0;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_all_videos);
        // The timer is not tied to the request, so the layout leaves the state set in initView
        // after two seconds whether or not the first page has arrived.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //要执行的操作
                videosAdapter.notifyDataSetChanged();
                getLoadLayout().setLayoutState(2);
            }
        }, 2000);//2秒后执行Runnable中的run方法
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .init();
        setToolbarCenterTv(("所有视频"));

        // 初始化视频任务集合
        getDataVideo("9");

        // 显示加载状态页面
        getLoadLayout().setLayoutState(1);
        rvList = (RecyclerView) findViewById(R.id.rv_all_videos);
        // 初始化视频适配器
        videosAdapter = new HomeSkillVideoListAdapter(
                this,
                dataListVideos,
                R.layout.item_videos);
        // Span count 2 puts two videos side by side in each row.
        rvList.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        rvList.setNestedScrollingEnabled(true);
        rvList.setAdapter(videosAdapter);
        //刷新加载事件
        skill_sr_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing here empties the grid at once; onSuccess also clears when pageNum is 0,
                // so the refreshed page replaces the old rows rather than following them.
                pageNum = 0;
                dataListVideos.clear();
                videosAdapter.notifyDataSetChanged();
                getDataVideo("9");
            }
        });
        skill_sr_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so getDataVideo sends the next page; onFail rolls it
                // back, so a failed load-more asks for the same page on the next try.
                pageNum++;
                getDataVideo("9");
            }
        });
    }


    /**
     * description 获取视频数据
     */
    private void getDataVideo(String type) {
        GetRequest getRequest = (GetRequest) SuperHttp.get("home/data/video")
                .addParam("type", type)
                .addParam("page", String.valueOf(pageNum))
                .addParam("size", "15");

        getRequest.request(new SimpleCallBack<HttpResult<SkillVideoBean>>() {
            @Override
            public void onSuccess(HttpResult<SkillVideoBean> result) {
                if (result != null && result.getData() != null && result.getData().getContent() != null) {
                    //显示数据
                    if (pageNum == 0) {
                        dataListVideos.clear();
                        dataListVideos.addAll(result.getData().getContent());
                    } else {
                        dataListVideos.addAll(result.getData().getContent());
                    }
                    videosAdapter.notifyDataSetChanged();
                } else {
                    // Only a null result, data or content turns off further load-more and shows
                    // the toast; an empty content list does not.
                    skill_sr_refresh.finishLoadMoreWithNoMoreData();
                    if (getContext() != null)
                        Toast.makeText(getContext(), "没有更多的数据", Toast.LENGTH_SHORT).show();
                }
                if (skill_sr_refresh != null) {
                    skill_sr_refresh.finishRefresh(true);
                    skill_sr_refresh.finishLoadMore(true);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // The guard keeps pageNum at 0 or above when the first page fails.
                if (pageNum > 0) {
                    pageNum--;
                }
                if (skill_sr_refresh != null) {
                    skill_sr_refresh.finishRefresh(true);
                    skill_sr_refresh.finishLoadMore(true);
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
