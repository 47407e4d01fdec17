/*
 * Shows the user's balance, cumulative income and a list of income records. IncomePresenter loads
 * them and reports back by calling IncomeSuccess or IncomeFail on this view. initView builds the
 * list on an empty backing list that it shares with MyProfitAdapter, then requests page pageNum.
 * The records from a success are appended to that shared list. Two buttons open the recharge and
 * withdraw screens, and the toolbar's right text opens the income breakdown screen.
 */
package com.soldanor.gzq.mould.activity.me;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.my.MyProfitAdapter;
import com.soldanor.gzq.mould.bean.my.MyProfitBean;
import com.soldanor.gzq.mould.network.Income.IIncomeView;
import com.soldanor.gzq.mould.network.Income.IncomePresenter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class MyProfitActivity extends ToolbarBaseActivity implements IIncomeView {
    @BindView(R.id.tv_my_profit_cumulative_income)
    TextView tvMyProfitCumulativeIncome;//收益
    @BindView(R.id.tv_my_profit_balance)
    TextView tvMyProfitBalance;//余额
    @BindView(R.id.rv_earn_money)
    RecyclerView rvEarnMoney;

    private IncomePresenter presenter;
    /**
     * Passed to the adapter by reference, so appending here and notifying is enough to update the
     * rows.
     */
    private List<MyProfitBean.IncomeRecordBean.ContentBean> recordData;
    private MyProfitAdapter myProfitAdapter;
    /**
     * Page index, passed to IncomeList as text. initView requests it once.
     */
    private String pageNum = "0";

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_my_profit);
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void initView() {
        //沉浸式状态栏
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("我的收益");
        setToolbarRightTv("明细");
        setOnRightTvListener(listener);

        recordData = new ArrayList<>();
        // A grid with one column lays the records out as a single vertical list.
        rvEarnMoney.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        myProfitAdapter = new MyProfitAdapter(R.layout.item_my_coin_currency_list, recordData);
        rvEarnMoney.setAdapter(myProfitAdapter);
        presenter = new IncomePresenter(this, MyProfitActivity.this);
        // The adapter is attached before the request starts, so IncomeSuccess always has an
        // adapter to notify.
        presenter.IncomeList(pageNum);
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.tv_rechange, R.id.tv_profit})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_rechange://充值
                startActivity(new Intent(MyProfitActivity.this, RechageActivity.class));
                break;
            case R.id.tv_profit://提现
                startActivity(new Intent(MyProfitActivity.this, WithdrawActivity.class));
                break;
        }
    }

    @Override
    public void IncomeSuccess(MyProfitBean bean) {
        // The balance is prefixed with a currency sign. Cumulative income is turned into text by
        // concatenation with an empty string.
        tvMyProfitBalance.setText("¥" + bean.getBalance());
        tvMyProfitCumulativeIncome.setText("" + bean.getTotalIncome());
        // Records are appended, not replaced, so a second IncomeList call adds to the rows already
        // listed.
        recordData.addAll(bean.getIncomeRecord().getContent());
        myProfitAdapter.notifyDataSetChanged();
    }

    @Override
    public void IncomeFail(int result, String msg) {
    }

    /**
     * A field initialiser runs before initView, so the listener already exists when
     * setOnRightTvListener receives it.
     */
    ToolbarBaseActivity.OnRightTvListener listener = new OnRightTvListener() {
        @Override
        public void onRightTvListener() {

            startActivity(new Intent(getContext(), IncomeBreakdownActivity.class));
        }
    };
}
