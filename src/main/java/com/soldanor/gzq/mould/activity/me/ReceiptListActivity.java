/*
 * Shows everyone who accepted the publication given by the "publishId" extra, fetched from
 * user/accept/list as one request for page 0 with size 50. Opening the screen and pulling to
 * refresh both call getReceipts. Both success and failure end in setReceipts, so the list is
 * always replaced and never appended, and it switches to the empty text when there are no entries.
 */
package com.soldanor.gzq.mould.activity.me;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.my.ReceiptListAdapter;
import com.soldanor.gzq.mould.bean.my.ReceiptBean;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.gyf.barlibrary.ImmersionBar;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The people who took one of the user's demands ("publishId" from the demand details), each with
 * a dial button, from user/accept/list; a pull reloads them.
 */
public class ReceiptListActivity extends ToolbarBaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    String publishId;
    private ReceiptListAdapter adapter;
    private List<ReceiptBean.ContentBean> datas = new ArrayList<>();

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_receipt_list);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("接单详情");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReceiptListAdapter(R.layout.item_receipt_list, datas);
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh spinner is stopped right away, before the request returns, so it
                // never waits on the network.
                srlRefresh.finishRefresh();
                getReceipts();
            }
        });
    }

    @Override
    protected void obtainData() {
        publishId = getIntent().getStringExtra("publishId");
        getReceipts();
    }

    private void getReceipts() {
        SuperHttp.get("user/accept/list")
                .addParam("publishId", publishId)
                .addParam("page", "0")
                .addParam("size", "50")
                .request(new SimpleCallBack<HttpResult<ReceiptBean>>() {
                    @Override
                    public void onSuccess(HttpResult<ReceiptBean> response) {
                        setReceipts(response.getData().getContent());
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        Toast.makeText(ReceiptListActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                        // On failure an empty list is passed in, so the old rows are cleared and
                        // the empty text is shown instead of stale data.
                        setReceipts(new ArrayList<ReceiptBean.ContentBean>());
                    }
                });
    }

    /**
     * Replaces the shown receipts and switches between the list and the empty text.
     */
    void setReceipts(List<ReceiptBean.ContentBean> receipts) {
        // datas is the list given to the adapter in initView, so it is refilled in place rather
        // than swapped for a new list before notifyDataSetChanged.
        datas.clear();
        datas.addAll(receipts);
        adapter.notifyDataSetChanged();
        tv_no_data.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
        rvList.setVisibility(datas.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
