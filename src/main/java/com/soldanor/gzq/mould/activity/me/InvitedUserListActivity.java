/*
 * Loads invited users one page at a time through InvitedUserListPresenter and shows them in a
 * pull-to-refresh list. pageNum ties the request side to the callbacks. Refresh and the first load
 * use page 0, and load-more raises the counter. InvitedUserListSuccess replaces or appends rows
 * based on its value, and InvitedUserListFail rolls it back. Every request passes true as the
 * presenter's second argument.
 */
package com.soldanor.gzq.mould.activity.me;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.InvitedUserListAdapter;
import com.soldanor.gzq.mould.network.InvitedUserList.IInvitedUserListView;
import com.soldanor.gzq.mould.network.InvitedUserList.InvitedUserListBean;
import com.soldanor.gzq.mould.network.InvitedUserList.InvitedUserListPresenter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of the users this user invited; a row opens that user's company or personal page.
 */
public class InvitedUserListActivity extends ToolbarBaseActivity implements IInvitedUserListView {
    RecyclerView rvList;
    SmartRefreshLayout srlRefresh;
    TextView tvNoData;

    /**
     * Built in initView with this activity as its view; results arrive through the two callbacks
     * below.
     */
    private InvitedUserListPresenter presenter;
    private InvitedUserListAdapter adapter;
    /**
     * Shared with the adapter; only its contents change, each time followed by
     * notifyDataSetChanged.
     */
    private List<InvitedUserListBean.ContentBean> datas = new ArrayList<>();
    /**
     * Zero-based page number; it drops below its last value only on a refresh or a failed
     * load-more.
     */
    private int pageNum = 0;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_invited_user_list);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("我邀请的用户");
        rvList = (RecyclerView) findViewById(R.id.rv_invited_user);
        srlRefresh = (SmartRefreshLayout) findViewById(R.id.srl_refresh);
        tvNoData = (TextView) findViewById(R.id.tv_no_data);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InvitedUserListAdapter(this, datas, R.layout.item_invited_user);
        rvList.setAdapter(adapter);
        presenter = new InvitedUserListPresenter(this, this);
    }

    @Override
    protected void initEvent() {
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 0;
                presenter.InvitedUserListList(String.valueOf(pageNum), true);
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request, so the callback already sees the page it is
                // answering.
                pageNum++;
                presenter.InvitedUserListList(String.valueOf(pageNum), true);
            }
        });
    }

    @Override
    protected void obtainData() {
        presenter.InvitedUserListList(String.valueOf(pageNum), true);
    }

    @Override
    public void InvitedUserListSuccess(InvitedUserListBean bean) {
        // Page 0 replaces the rows and later pages append. With 20 rows shown, a refresh that
        // returns 5 leaves 5 rows.
        if (pageNum == 0) {
            datas.clear();
        }
        if (bean != null && bean.getContent() != null) {
            datas.addAll(bean.getContent());
        }
        adapter.notifyDataSetChanged();
        // Visibility follows the list after every success, including a later page that adds
        // nothing.
        tvNoData.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
        rvList.setVisibility(datas.isEmpty() ? View.GONE : View.VISIBLE);
        finishRefresh();
    }

    @Override
    public void InvitedUserListFail(int errCode, String errMsg) {
        // On failure the rows and the empty view stay as they were; only the page counter and the
        // indicators change.
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
        // Rolling back lets the next load-more retry the same page. At page 3 a failure returns
        // the counter to 2, and the next pull asks for 3 again.
        if (pageNum > 0) {
            pageNum--;
        }
        finishRefresh();
    }

    private void finishRefresh() {
        // Ends both indicators because this helper runs after refresh and load-more alike.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }
}
