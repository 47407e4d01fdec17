/*
 * Shows the withdrawable balance and links to two other pages. obtainData asks IncomePresenter for
 * the income data, which reports back through IncomeSuccess or IncomeFail. The toolbar's right
 * text opens the withdrawal records, and the WeChat row opens the WeChat withdrawal page. initView
 * must create the presenter before obtainData calls it.
 */
package com.soldanor.gzq.mould.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.bean.my.MyProfitBean;
import com.soldanor.gzq.mould.network.Income.IIncomeView;
import com.soldanor.gzq.mould.network.Income.IncomePresenter;
import com.gyf.barlibrary.ImmersionBar;

/**
 * Withdrawal entry from "my profit": shows the balance that can be withdrawn and leads to the
 * WeChat withdrawal page (which carries the service QR code) and to the withdrawal records.
 */
public class WithdrawActivity extends ToolbarBaseActivity implements IIncomeView {
    TextView tvBalance;
    View llWechat;

    private IncomePresenter presenter;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_withdraw);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("提现");
        setToolbarRightTv("提现记录");
        // The right-hand toolbar text is set first and then given a smaller size and its own click
        // handler, which opens WithDrawRecordActivity.
        getTvToolbarRight().setTextSize(14);
        getTvToolbarRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WithdrawActivity.this, WithDrawRecordActivity.class));
            }
        });
        tvBalance = (TextView) findViewById(R.id.activity_withdraw_tv_balance);
        llWechat = findViewById(R.id.activity_withdraw_ll_wechat);
        presenter = new IncomePresenter(this, this);
    }

    @Override
    protected void initEvent() {
        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WithdrawActivity.this, WithdrawWechatActivity.class));
            }
        });
    }

    @Override
    protected void obtainData() {
        presenter.IncomeList("0");
    }

    @Override
    public void IncomeSuccess(MyProfitBean bean) {
        // The balance is shown as returned, with a "¥" prefix, for example "¥12.50".
        tvBalance.setText("¥" + bean.getBalance());
    }

    @Override
    public void IncomeFail(int errCode, String errMsg) {
        // On failure only a toast is shown, and the balance text stays as the layout set it.
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }
}
