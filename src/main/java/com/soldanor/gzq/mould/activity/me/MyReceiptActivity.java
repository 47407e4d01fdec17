/*
 * Lists the orders the user has accepted, page by page, in a pull-to-refresh list, and lets a row
 * be deleted. MyAcceptdemandPresenter loads a page and answers through MyAcceptdemandSuccess or
 * MyAcceptdemandFail. Pulling down resets pageNum to 0 and clears dataList, and pulling up asks
 * for the next page. dataList is shared with the adapter, which calls onDeleteBtnCilck for a row's
 * delete button. The delete request is sent straight to the server through SuperHttp.
 */
package com.soldanor.gzq.mould.activity.me;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.MyAcceptOrdersListsAdapter;
import com.soldanor.gzq.mould.bean.my.MyAcceptBean;
import com.soldanor.gzq.mould.network.MyAcceptdemand.IMyAcceptdemandView;
import com.soldanor.gzq.mould.network.MyAcceptdemand.MyAcceptdemandPresenter;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.gyf.barlibrary.ImmersionBar;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的接单
 */
public class MyReceiptActivity extends ToolbarBaseActivity implements IMyAcceptdemandView, MyAcceptOrdersListsAdapter.IonSlidingViewClickListener {
    @BindView(R.id.rv_my_receipt)
    RecyclerView rvMyReceiptActivity;
    @BindView(R.id.refresh_my_receipt)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created in initView. obtainData and both refresh listeners use it.
     */
    MyAcceptdemandPresenter myAcceptdemandPresenter;
    private MyAcceptOrdersListsAdapter adapter;
    /**
     * Index of the last page requested. Refresh resets it, load-more raises it, and a failed
     * request lowers it.
     */
    int pageNum = 0;
    /**
     * Shared by reference with the adapter, so each change here is followed by
     * notifyDataSetChanged.
     */
    private List<MyAcceptBean.ContentBean> dataList=new ArrayList<>();

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_my_receipt);
    }

    @Override
    protected void initView() {
        //沉浸式状态栏
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("我的接单");
        myAcceptdemandPresenter = new MyAcceptdemandPresenter(this, this);
        rvMyReceiptActivity.setLayoutManager(new LinearLayoutManager(this));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reset and clear happen before the request, so page 0 replaces the old rows
                // instead of being appended after them.
                pageNum = 0;
                dataList.clear();
                // Notifying right after the clear stops the adapter from drawing rows that are no
                // longer in the list while the request runs.
                adapter.notifyDataSetChanged();
                myAcceptdemandPresenter.MyAcceptdemandList(String.valueOf(pageNum), true);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is raised before the request and lowered again on failure, so a failed
                // page is asked for again on the next load-more.
                pageNum++;
                myAcceptdemandPresenter.MyAcceptdemandList(String.valueOf(pageNum), true);
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

        myAcceptdemandPresenter.MyAcceptdemandList(String.valueOf(pageNum), true);
        // The adapter wraps the same dataList, so rows that MyAcceptdemandSuccess adds appear
        // without a new adapter.
        adapter = new MyAcceptOrdersListsAdapter(this, dataList, R.layout.item_me_receipt);
        rvMyReceiptActivity.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void MyAcceptdemandSuccess(MyAcceptBean bean) {
        // An empty page marks the end. Load-more is switched off and a no-more-data toast is
        // shown, and a refresh that returns nothing shows the same toast.
        if (bean.getContent().size() > 0) {
            dataList.addAll(bean.getContent());
            adapter.notifyDataSetChanged();
        } else {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            if (getContext() != null) {
                Toast.makeText(getContext(), "没有更多的数据", Toast.LENGTH_SHORT).show();
            }
        }
        // One callback serves both gestures, so both the refresh and the load-more are finished,
        // whichever one started the request.
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
    }

    @Override
    public void MyAcceptdemandFail(int result, String message) {
        // For example, load-more raised pageNum from 2 to 3 and the request failed, so it drops
        // back to 2. At 0 it stays at 0.
        if (pageNum > 0) {
            pageNum--;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // The layout field is null once the activity's bindings are cleared, so it is checked
        // before use.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh(true);
            smartRefreshLayout.finishLoadMore(true);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDeleteBtnCilck(int position, String id) {
        acceptDel(id, position);
    }

    /**
     * The row is removed only after the server call succeeds. The row is the one at the tapped
     * position when the request starts; if the list changed in the meantime and dropped it,
     * nothing is removed.
     */
    private void acceptDel(String id, int position) {
        // An out-of-range position throws IndexOutOfBoundsException here, before any request is
        // sent.
        final MyAcceptBean.ContentBean item = dataList.get(position);
        SuperHttp.get("user/accept/del")
                .addParam("id", id)
                .request(new SimpleCallBack<HttpResult<String>>() {

                    @Override
                    public void onSuccess(HttpResult<String> response) {
                        dataList.remove(item);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // On failure the row stays in the list and the server's message is shown,
                        // provided a context is still available.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }
}
