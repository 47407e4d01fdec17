/*
 * Loads a paged list of skill data entries from home/data/info with type 8 and shows them in a
 * single-column vertical grid with pull-to-refresh and load-more. initView builds the views, wires
 * the two gestures and fires the first request. Every request reads the shared pageNum. The
 * callback appends results to dataListText, which the adapter displays, and then closes whichever
 * refresh or load-more animation is running. Pull-to-refresh restarts from page zero, while
 * load-more advances one page.
 */
package com.soldanor.gzq.mould.fragment.search;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.HomeSkillTextListAdapter;
import com.soldanor.gzq.mould.bean.home.SkillInfoBean;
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

public class AllSkillDataFragment extends BaseFragment {

    private HomeSkillTextListAdapter dataAdapter;
    private List<SkillInfoBean.ContentBean> dataListText = new ArrayList<>();
    private RecyclerView rvSkillData;
    private SmartRefreshLayout refresh;
    @Override
    protected int setContentLayout() {
        return R.layout.activity_all_skill_data;
    }
    /**
     * Zero-based page index sent with every request; only the refresh and load-more listeners move
     * it, and onFail rolls it back.
     */
    int pageNum = 0;
    @Override
    protected void initView() {
        rvSkillData = (RecyclerView)findViewById(R.id.rv_all_skill_data);
        refresh = (SmartRefreshLayout)findViewById(R.id.refresh_all_skill_data);

        dataAdapter = new HomeSkillTextListAdapter (R.layout.item_skill_data,dataListText);

        rvSkillData.setLayoutManager (new GridLayoutManager (getActivity(), 1, GridLayoutManager.VERTICAL, false));
        rvSkillData.setAdapter (dataAdapter);
        rvSkillData.setNestedScrollingEnabled(true);
        dataAdapter.notifyDataSetChanged();

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the page and emptying the list before the request keeps refreshed
                // results from being appended after stale ones.
                pageNum = 0;
                dataListText.clear();
                dataAdapter.notifyDataSetChanged();
                getDataInfo ("8");
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so a failed request has to undo it,
                // which onFail does.
                pageNum++;
                getDataInfo ("8");

            }
        });
         // First load, for page 0, when the view is built.
         getDataInfo ("8");

    }
    private void getDataInfo(String type) {
        SuperHttp.get("home/data/info")
                .addParam("type", type)
                .addParam("page", String.valueOf(pageNum))
                .addParam("size", "15")
                .request(new SimpleCallBack<HttpResult<SkillInfoBean>> () {
                    @Override
                    public void onSuccess(HttpResult<SkillInfoBean> result) {
                        // A null result, data or content list counts as the end of the data:
                        // further load-more is disabled and a short toast is shown if the fragment
                        // still has a context.
                        if (result==null||result.getData()==null||result.getData().getContent()==null){
                            refresh.finishLoadMoreWithNoMoreData();
                            if (getContext()!=null){
                                Toast.makeText(getContext(),"没有更多的数据",Toast.LENGTH_SHORT).show();
                            }

                        }else{
                            dataListText.addAll(result.getData().getContent());
                            // setNewData receives the same list that was just appended to.
                            dataAdapter.setNewData(dataListText);
                            dataAdapter.notifyDataSetChanged();

                        }
                        // Both finish calls run on every success, so the indicator stops whether
                        // the request came from a refresh or from a load-more.
                        if (refresh!=null){
                            refresh.finishRefresh(true);
                            refresh.finishLoadMore(true);
                        }
                    }
                    @Override
                    public void onFail(int code, String message) {
                        // Rolls back the load-more increment so the same page is asked for next
                        // time; a failed load of page 3 leaves pageNum at 2, and the next
                        // load-more requests 3 again. The guard keeps the index from dropping
                        // below zero when page 0 fails.
                        if (pageNum > 0) {
                            pageNum--;
                        }
                        if (refresh!= null) {
                            refresh.finishRefresh(true);
                            refresh.finishLoadMore(true);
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
