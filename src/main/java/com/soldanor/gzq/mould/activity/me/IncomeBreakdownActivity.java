/*
 * Lists income records from "user/myIncomeList" page by page: pull-to-refresh resets to page 0 and
 * load-more moves to the next page. pageNum is read by getProfit for the request and again in the
 * callback, where page 0 replaces recordData and later pages append to it. setContentLayout also
 * sets the status bar, the title and the right toolbar image, and registers this activity as that
 * image's listener. A commit button opens the invited-user list.
 */
package com.soldanor.gzq.mould.activity.me;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.my.IncomeBraekAdapter;
import com.soldanor.gzq.mould.bean.my.IncomeBreakBean;
import com.soldanor.gzq.mould.dialog.SharePopupWindow;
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

public class IncomeBreakdownActivity extends ToolbarBaseActivity implements ToolbarBaseActivity.OnRightImgListener {

    @BindView(R.id.rv_earn_money)
    RecyclerView rvEarnMoney;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private IncomeBraekAdapter incomeBraekAdapter;
    int pageNum = 0;
    /**
     * The same list the adapter holds; it is only cleared or appended in place.
     */
    private List<IncomeBreakBean.ContentBean> recordData = new ArrayList<>();
    private SharePopupWindow sharePopupWindow;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_income_breakdown);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        setToolbarCenterTv("收益明细");
        setToolbarRightImg(R.mipmap.ic_basa_share);
        setOnRightImgListener(this);
    }

    @Override
    protected void initView() {
        // A one-column vertical grid, which lays out like a plain vertical list.
        rvEarnMoney.setLayoutManager(new GridLayoutManager(IncomeBreakdownActivity.this, 1, GridLayoutManager.VERTICAL, false));
        incomeBraekAdapter = new IncomeBraekAdapter(R.layout.item_my_coin_currency_list, recordData);
        rvEarnMoney.setAdapter(incomeBraekAdapter);
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A successful response clears recordData before adding page 0. A failed refresh
                // leaves the current rows in place.
                pageNum = 0;
                getProfit();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pre-increments pageNum. A failed load rolls it back in onFail, so the page is
                // requested again next time.
                pageNum++;
                getProfit();
            }
        });
        getProfit();
    }

    @OnClick({R.id.activity_income_breakdown_tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_income_breakdown_tv_commit:
                // Opens InvitedUserListActivity without extras.
                startActivity(new Intent(getContext(), InvitedUserListActivity.class));
                break;
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

    }


    @Override
    public void onRightImgListener() {

    }

    private void getProfit() {
        // Each request asks for 15 records; for example, pageNum 2 requests the third block of 15.
        SuperHttp.get("user/myIncomeList")
                .addParam("page", String.valueOf(pageNum))
                .addParam("size", "15")
                .request(new SimpleCallBack<HttpResult<IncomeBreakBean>>() {
                    @Override
                    public void onSuccess(HttpResult<IncomeBreakBean> incomeBreakBeanHttpResult) {
                        // Page 0 replaces the list and later pages append, so two successful pages
                        // give up to 30 rows.
                        if (pageNum == 0) {
                            recordData.clear();
                        }
                        // No empty-state view is toggled here, so an empty first page just leaves
                        // the list blank.
                        recordData.addAll(incomeBreakBeanHttpResult.getData().getContent());
                        incomeBraekAdapter.notifyDataSetChanged();
                        if (srlRefresh != null) {
                            // Both spinners stop whichever gesture started the request.
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                        }
                        // The guard keeps the cursor at 0 when the first page or a refresh fails.
                        if (pageNum > 0) {
                            pageNum--;
                        }
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadMore();
                        }
                    }
                });
    }
}
