/*
 * Shows a two-column grid of skill videos fetched page by page from home/data/video with type 9,
 * with pull-to-refresh and load-more on a SmartRefreshLayout bound through Butter Knife. initView
 * starts the first request and sets the load layout state to 1. It also schedules a task that, two
 * seconds later, notifies the adapter and sets the state to 2, and then it builds the grid.
 * Successful pages are appended to dataListVideos, which the adapter was given. Both gestures
 * share pageNum, and a failed request rolls it back.
 */
package com.soldanor.gzq.mould.fragment.search;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.HomeSkillVideoListAdapter;
import com.soldanor.gzq.mould.bean.home.SkillVideoBean;
import com.soldanor.gzq.mould.fragment.base.BaseFragment;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment {

    private RecyclerView rvList;
    @BindView(R.id.refresh_all_videos)
    SmartRefreshLayout skill_sr_refresh;
    private HomeSkillVideoListAdapter videosAdapter;
    private List<SkillVideoBean.ContentBean> dataListVideos = new ArrayList<>();
    @Override
    protected int setContentLayout() {
        return R.layout.activity_all_videos;
    }
    /**
     * Zero-based page index sent with each request.
     */
    int pageNum = 0;
    @Override
    protected void initView() {
        // The delayed task runs on the Handler's thread after initView has returned, by which time
        // videosAdapter has been assigned further down.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                videosAdapter.notifyDataSetChanged();
               getLoadLayout().setLayoutState(2);
            }
        }, 2000);
        // The request is sent before rvList and the adapter are created below; its callback reads
        // them only when the response arrives.
        getDataVideo("9");
        getLoadLayout().setLayoutState(1);
        rvList = (RecyclerView)findViewById(R.id.rv_all_videos);
        videosAdapter = new HomeSkillVideoListAdapter (getActivity(),dataListVideos,R.layout.item_videos);
        rvList.setLayoutManager(new GridLayoutManager(getActivity(), 2,GridLayoutManager.VERTICAL, false));
        rvList.setNestedScrollingEnabled(true);
        rvList.setAdapter(videosAdapter);
        skill_sr_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 0 and empties the list first, so new results do not
                // follow stale ones.
                pageNum = 0;
                dataListVideos.clear();
                videosAdapter.notifyDataSetChanged();
               getDataVideo("9");

            }
        });
        skill_sr_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances the page before requesting it; onFail undoes this if the
                // request fails.
                pageNum++;
                getDataVideo("9");

            }
        });
    }
    private void getDataVideo(String type) {
        SuperHttp.get("home/data/video")
                .addParam("type", type)
                .addParam("page", String.valueOf(pageNum))
                .addParam("size", "15")
                .request(new SimpleCallBack<HttpResult<SkillVideoBean>> () {
                    @Override
                    public void onSuccess(HttpResult<SkillVideoBean> result) {
                        // A missing result, data or content list is treated as the end of the
                        // data: further load-more is blocked, and a toast is shown if the fragment
                        // still has a context.
                        if (result==null||result.getData()==null||result.getData().getContent()==null){
                            skill_sr_refresh.finishLoadMoreWithNoMoreData();
                            if (getContext()!=null){
                                Toast.makeText(getContext(),"没有更多的数据",Toast.LENGTH_SHORT).show();
                            }

                        }else{
                            dataListVideos.addAll(result.getData().getContent());

                            // The existing adapter, the same one the delayed runnable notifies,
                            // is notified of each successful page.
                            rvList.setNestedScrollingEnabled(true);
                            videosAdapter.notifyDataSetChanged();
                        }
                        // Both indicators are finished, so the animation stops whichever gesture
                        // started the request.
                        if (skill_sr_refresh!=null){
                            skill_sr_refresh.finishRefresh(true);
                            skill_sr_refresh.finishLoadMore(true);
                        }
                    }
                    @Override
                    public void onFail(int code, String message) {
                        // Undoes the load-more increment so a retry asks for the same page; at
                        // page 0 the index stays at 0.
                        if (pageNum > 0) {
                            pageNum--;
                        }
                        if (skill_sr_refresh!= null) {
                            skill_sr_refresh.finishRefresh(true);
                            skill_sr_refresh.finishLoadMore(true);
                        }
                    }
                });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

    }
}
