/*
 * Shows the user's currency balance above a paged list of currency records, with pull-to-refresh
 * and load-more. The balance comes from a direct SuperHttp POST in getMoney. The record list goes
 * through CurrencyPresenter, which reports back through CurrencySuccess or CurrencyFail. Both list
 * paths share pageNum and the datas list that the adapter renders: a refresh clears datas and
 * resets pageNum to 0 before requesting, and a load-more increments pageNum first. obtainData uses
 * the presenter created in initView, so it has to run after initView.
 */
package com.soldanor.gzq.mould.activity.me;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.CurrencyAdapter;
import com.soldanor.gzq.mould.bean.my.MoneyBean;
import com.soldanor.gzq.mould.bean.my.MoneyRecordBean;
import com.soldanor.gzq.mould.network.Currency.CurrencyPresenter;
import com.soldanor.gzq.mould.network.Currency.ICurrencyView;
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

public class MyCoinActivity extends ToolbarBaseActivity implements ICurrencyView {
    @BindView(R.id.tv_my_coin_currency)
    TextView tvMyCoinCurrency;
    @BindView(R.id.rv_my_coin_currency)
    RecyclerView rv_my_coin_currency;
    @BindView(R.id.sr_fresh)
    SmartRefreshLayout srFresh;
    private CurrencyAdapter adapter;
    private CurrencyPresenter presenter;
    /**
     * Shared by reference with CurrencyAdapter. Records are appended here and the adapter is only
     * notified, so assigning a new list object would leave the adapter showing the old one.
     */
    private List<MoneyRecordBean.ContentBean> datas = new ArrayList<>();
    /**
     * Request code passed to startActivityForResult when opening the recharge screen.
     */
    private int RECHARGE_CODE = 10;
    /**
     * Zero-based page index, sent to the presenter as a string. CurrencyFail steps it back, so a
     * failed page is requested again on the next load-more.
     */
    private int pageNum = 0;
    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_my_coin);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("我的模豆");
        setToolbarRightTv("保证金记录");
        getTvToolbarRight().setTextSize(14);
        getTvToolbarRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyCoinActivity.this, BailRecordActivity.class));
            }
        });
        presenter = new CurrencyPresenter(this, this);
        getMoney();
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void obtainData() {
        // A one-column vertical grid lays the records out as a plain list.
        rv_my_coin_currency.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        adapter = new CurrencyAdapter(this, datas,R.layout.item_my_coin_currency_list);
        rv_my_coin_currency.setAdapter(adapter);
        presenter.CurrencyList(String.valueOf(pageNum));
        srFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The rows are cleared and the adapter notified before page 0 is requested, so the
                // new page is not appended after stale rows.
                datas.clear();
                adapter.notifyDataSetChanged();
                pageNum = 0;
                presenter.CurrencyList(String.valueOf(pageNum));
                getMoney();
            }
        });
        srFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: once pages 0 and 1 have loaded, this asks for page 2. If that request
                // fails, CurrencyFail puts pageNum back to 1.
                pageNum++;
                presenter.CurrencyList(String.valueOf(pageNum));
                // The balance is fetched again on every refresh and load-more, alongside the list.
                getMoney();
            }
        });
    }

    @OnClick(R.id.tv_my_coin_rechage)
    public void onClick() {
        startActivityForResult(new Intent(this, RechageActivity.class), RECHARGE_CODE);
    }

    @Override
    public void CurrencySuccess(MoneyRecordBean mb) {
        // Appends rather than replaces, relying on the refresh listener to have cleared datas for
        // page 0.
        datas.addAll(mb.getContent());
        adapter.notifyDataSetChanged();
        // srFresh is set to null by the binding's unbind, so a response that arrives after
        // unbinding skips these calls.
        if (srFresh!=null) {
            // Both indicators are finished because the same callback serves both refresh and
            // load-more requests.
            srFresh.finishLoadMore();
            srFresh.finishRefresh();
        }
    }

    @Override
    public void CurrencyFail(int code, String msg) {
        // The guard keeps pageNum from going below 0 when page 0 itself fails.
        if (pageNum > 0) {
            pageNum--;
        }
        if (srFresh!=null) {
            srFresh.finishLoadMore();
            srFresh.finishRefresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the balance when the returned result code equals RECHARGE_CODE.
        if (resultCode == RECHARGE_CODE) {
            getMoney();
        }
    }

    private void getMoney() {
        SuperHttp.post("user/getCurrency").request(new SimpleCallBack<HttpResult<MoneyBean>>() {
            @Override
            public void onSuccess(HttpResult<MoneyBean> response) {
                // A success response without data is treated as an error, and its error
                // description is shown in a toast.
                if (response.getData() == null) {
                    Toast.makeText(getContext(), response.getError_description(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Concatenating with an empty string turns the currency value into text before it
                // is set.
                tvMyCoinCurrency.setText(response.getData().getCurrency() + "");
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // The toast is shown only when a context is available.
                if (getContext() != null) {
                    Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
