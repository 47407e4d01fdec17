/*
 * Loads margin records page by page through MarginPresenter, which answers through MarginSuccess
 * or MarginFail. The page counter is the only state shared by the refresh, load-more and callback
 * paths. Refresh and the first load ask for page 0 and load-more asks for the next page. The
 * callback then uses the counter to decide whether to replace the rows or append to them.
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
import com.soldanor.gzq.mould.adapter.MarginAdapter;
import com.soldanor.gzq.mould.bean.my.SafeMoneyRecordBean;
import com.soldanor.gzq.mould.network.Margin.IMarginView;
import com.soldanor.gzq.mould.network.Margin.MarginPresenter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of margin (保证金) records, opened from the coin screen.
 */
public class BailRecordActivity extends ToolbarBaseActivity implements IMarginView {
    RecyclerView rvList;
    SmartRefreshLayout srlRefresh;
    TextView tvNoData;

    /**
     * Created in initView with this activity as both context and view, so results come back
     * through the IMarginView methods below.
     */
    private MarginPresenter presenter;
    private MarginAdapter adapter;
    /**
     * The activity owns this list and shares it with the adapter, which is only notified and never
     * replaced.
     */
    private List<SafeMoneyRecordBean.ContentBean> datas = new ArrayList<>();
    /**
     * Zero-based page; a refresh resets it and each load-more adds one.
     */
    private int pageNum = 0;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_bail_record);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("保证金记录");
        rvList = (RecyclerView) findViewById(R.id.rv_bail_record);
        srlRefresh = (SmartRefreshLayout) findViewById(R.id.srl_refresh);
        tvNoData = (TextView) findViewById(R.id.tv_no_data);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MarginAdapter(this, datas, R.layout.item_bail_record);
        rvList.setAdapter(adapter);
        presenter = new MarginPresenter(this, this);
    }

    @Override
    protected void initEvent() {
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 0;
                presenter.MarginList(String.valueOf(pageNum));
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves before the request, and MarginFail moves it back if the page
                // cannot be loaded.
                pageNum++;
                presenter.MarginList(String.valueOf(pageNum));
            }
        });
    }

    @Override
    protected void obtainData() {
        presenter.MarginList(String.valueOf(pageNum));
    }

    @Override
    public void MarginSuccess(SafeMoneyRecordBean bean) {
        // Page 0 means a refresh or the first load, so the old rows are dropped; any later page is
        // appended.
        if (pageNum == 0) {
            datas.clear();
        }
        if (bean != null && bean.getContent() != null) {
            datas.addAll(bean.getContent());
        }
        adapter.notifyDataSetChanged();
        showEmpty();
        finishRefresh();
    }

    @Override
    public void MarginFail(int code, String msg) {
        // Undoing the increment lets the next load-more ask for the same page again. After pages 0
        // and 1, load-more asks for 2; on failure the counter returns to 1, and the next pull asks
        // for 2 again. A failed refresh stays at 0.
        if (pageNum > 0) {
            pageNum--;
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        showEmpty();
        finishRefresh();
    }

    /**
     * Shows either the list or the no-data text, never both, and runs after success and failure
     * alike.
     */
    private void showEmpty() {
        tvNoData.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
        rvList.setVisibility(datas.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Both indicators are ended because the same callbacks serve refresh and load-more, and
     * nothing records which one started the request.
     */
    private void finishRefresh() {
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }
}
