/*
 * Lists one user's posts, fetched page by page with a POST to user/publishListByUserId, in a
 * single-column RecyclerView with pull-to-refresh and load-more. initView reads the user id from
 * the arguments, attaches the adapter to historyPostData and sends the first request, while
 * obtainData only registers listeners. postData shares pageNum with those listeners: page 0
 * replaces the list, later pages append, and a failure steps the page back. When built with a
 * MyViewPager, the fragment registers its content view with it under its position.
 */
package com.soldanor.gzq.mould.fragment.home;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.home.HistoryPostAdapter;
import com.soldanor.gzq.mould.bean.home.HistoryPostBean;
import com.soldanor.gzq.mould.fragment.base.BaseFragment;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.util.home.MyViewPager;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint's ValidFragment check is suppressed because of the constructor that takes arguments.
 */
@SuppressLint("ValidFragment")
public class HistoryReleaseFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshlayout;

    HistoryPostAdapter postAdapter;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    List<HistoryPostBean.ContentBean> historyPostData = new ArrayList<>();
    /**
     * Zero-based; a value of 0 tells onSuccess to start the list over.
     */
    int pageNum = 0;
    /**
     * Replaced from the arguments in initView and sent as userId on every request.
     */
    String toUserId = "";
    String id;
    int position;

    MyViewPager viewPager;

    public HistoryReleaseFragment() {
    }

    /**
     * Android re-creates fragments through the empty constructor, so after such a restore
     * viewPager is null and position is 0, which initView's null check covers.
     */
    public HistoryReleaseFragment(MyViewPager viewPager, int position) {
        this.position = position;
        this.viewPager = viewPager;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_history_release;
    }

    @Override
    protected void initView() {
        if (viewPager != null) {
            viewPager.setObjectForPosition(mContentView, position);
        }
        // Arguments must be set before the view is built, or getArguments() returns null and this
        // throws.
        id = getArguments().getString("Id");
        toUserId = getArguments().getString("toUserId");
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        postAdapter = new HistoryPostAdapter(historyPostData, false);
        rvList.setAdapter(postAdapter);

        // The first load is sent here, since obtainData only registers listeners.
        postData();
    }

    @Override
    protected void obtainData() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 0 makes onSuccess clear the list before adding the reply, so a refresh
                // replaces rather than appends.
                pageNum = 0;
                postData();
            }
        });

        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page, e.g. 0 becomes 1; a failure steps the number
                // back.
                pageNum = pageNum + 1;
                postData();
            }
        });
    }

    private void postData() {
        // Asks for 15 posts per page for toUserId, using pageNum as it is when the request is
        // sent.
        SuperHttp.post("user/publishListByUserId")
                .addParam("userId", toUserId)
                .addParam("page", String.valueOf(pageNum))
                .addParam("size", "15")
                .request(new SimpleCallBack<HttpResult<HistoryPostBean>>() {
                    @Override
                    public void onSuccess(HttpResult<HistoryPostBean> data) {
                        // Only page 0 clears, so for example page 2 is appended after the 30 rows
                        // from pages 0 and 1.
                        if (pageNum == 0) {
                            historyPostData.clear();
                        }
                        for (int i = 0; i < data.getData().getContent().size(); i++) {
                            HistoryPostBean.ContentBean contentBean = data.getData().getContent().get(i);
                            contentBean.setItemType(data.getData().getContent().get(i).getType());
                            historyPostData.add(contentBean);
                        }
                        // The reply can arrive after the views are unbound, hence the null check.
                        if (refreshlayout != null) {
                            refreshlayout.finishRefresh(true);
                            refreshlayout.finishLoadMore(true);
                        }
                        postAdapter.setNewData(historyPostData);
                        // The empty label shows only when the list holds no rows after this reply,
                        // e.g. a user with no posts on page 0.
                        if (historyPostData.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Undoes a load-more increment, e.g. 2 back to 1, so the next load-more
                        // asks for the same page, while a failed refresh at 0 stays at 0.
                        if (pageNum > 0) {
                            pageNum--;
                        }
                        ToastUtils.showShortToast(getActivity(), msg);
                        if (refreshlayout != null) {
                            refreshlayout.finishRefresh(true);
                            refreshlayout.finishLoadMore(true);
                        }
                    }
                });
    }

    @Override
    protected void initEvent() {

    }
}
