/*
 * Loads the user's withdrawal records and shows them in a list, or an empty-state text when there
 * are none. obtainData requests user/withdrawal and passes the nested content list to setRecords.
 * setRecords refills the list shared with the adapter that initView creates. A failed request
 * toasts the error and shows the empty state.
 */
package com.soldanor.gzq.mould.activity.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.my.WithDrawRecordAdapter;
import com.soldanor.gzq.mould.bean.my.WithdrawalBean;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.gyf.barlibrary.ImmersionBar;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Withdrawal records, from user/withdrawal.
 */
public class WithDrawRecordActivity extends ToolbarBaseActivity {
    RecyclerView rvList;
    TextView tvNoData;

    private WithDrawRecordAdapter adapter;
    /**
     * Shared with the adapter. It is only cleared and refilled in place, never reassigned.
     */
    private List<WithdrawalBean.ListBean.ContentBean> datas = new ArrayList<>();

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_with_draw_record);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("提现记录");
        rvList = (RecyclerView) findViewById(R.id.rv_with_draw_record);
        tvNoData = (TextView) findViewById(R.id.tv_no_data);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithDrawRecordAdapter(R.layout.item_with_draw_record, datas);
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void obtainData() {
        SuperHttp.get("user/withdrawal")
                .addParam("page", "0")
                .addParam("size", "50")
                .request(new SimpleCallBack<HttpResult<WithdrawalBean>>() {
                    @Override
                    public void onSuccess(HttpResult<WithdrawalBean> response) {
                        // The records sit two levels down in the response: data, then list, then
                        // content.
                        setRecords(response.getData().getList().getContent());
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        Toast.makeText(WithDrawRecordActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                        // A failure clears any earlier rows, so the empty text replaces a stale
                        // list.
                        setRecords(new ArrayList<WithdrawalBean.ListBean.ContentBean>());
                    }
                });
    }

    /**
     * Replaces the shown records and switches between the list and the empty text.
     */
    void setRecords(List<WithdrawalBean.ListBean.ContentBean> records) {
        // Clearing before adding makes a repeated load replace the rows instead of appending to
        // them.
        datas.clear();
        datas.addAll(records);
        adapter.notifyDataSetChanged();
        // Both views switch on the same emptiness test, so exactly one of them is visible at a
        // time.
        tvNoData.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
        rvList.setVisibility(datas.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
