package com.soldanor.gzq.mould.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.activity.me.RechageActivity;
import com.soldanor.gzq.mould.bean.my.MoneyBean;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.weight.dialog.RewardDialog;

/**
 * Pays an amount of 模豆 to another user: a reward, an unlock (type "4" data, "5" video), a phone
 * contact ("6") or an expert reward ("12"). The caller passes "amount", "receiverId", "type" and
 * "publishId", and reads result code 2 as paid. The screen shows the amount and the balance; a
 * short balance leads to recharging. No server path for spending 模豆 exists, so a confirmed
 * payment answers unpaid and the caller gets no result.
 */
public class RewardActivity extends ToolbarBaseActivity {

    /**
     * Request code of the recharge screen; any return from it reloads the balance.
     */
    private static final int RECHARGE_CODE = 10;

    private TextView tvAmount;
    private TextView tvBalance;
    private String amount;
    private double balance;
    /**
     * Stays false until a balance has actually arrived, so the default 0 is never taken for the
     * real balance.
     */
    private boolean balanceKnown;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_reward);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("支付");
        tvAmount = (TextView) findViewById(R.id.tv_reward_amount);
        tvBalance = (TextView) findViewById(R.id.tv_reward_balance);
        findViewById(R.id.tv_reward_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        findViewById(R.id.tv_reward_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(RewardActivity.this, RechageActivity.class), RECHARGE_CODE);
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        Bundle extras = getIntent().getExtras();
        // Read as a plain object because the caller may put the amount as a number or a string. A
        // missing extra gives "0".
        Object value = extras == null ? null : extras.get("amount");
        amount = value == null ? "0" : String.valueOf(value);
        tvAmount.setText(amount + "模豆");
        getBalance();
    }

    private void getBalance() {
        SuperHttp.post("user/getCurrency").request(new SimpleCallBack<HttpResult<MoneyBean>>() {
            @Override
            public void onSuccess(HttpResult<MoneyBean> response) {
                // An empty answer leaves the balance unknown, so pay keeps asking the user to
                // wait.
                if (response != null && response.getData() != null) {
                    balance = response.getData().getCurrency();
                    balanceKnown = true;
                    tvBalance.setText("我的模豆：" + response.getData().getCurrency());
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                Toast.makeText(RewardActivity.this, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void pay() {
        double need;
        try {
            // "12.5" parses to 12.5. Text that is not a number stops the payment with a message.
            need = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            Toast.makeText(this, "金额有误", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!balanceKnown) {
            Toast.makeText(this, "正在获取模豆余额，请稍后", Toast.LENGTH_SHORT).show();
            // Fetches again, and the user has to tap pay once more after it arrives.
            getBalance();
            return;
        }
        // An equal balance is enough: balance 10 with amount "10" goes on to the dialog.
        if (balance < need) {
            Toast.makeText(this, "模豆不足，请先充值", Toast.LENGTH_SHORT).show();
            startActivityForResult(new Intent(this, RechageActivity.class), RECHARGE_CODE);
            return;
        }
        final RewardDialog dialog = new RewardDialog(this, amount, R.style.BottomDialogCom);
        dialog.setOnItemClick(new RewardDialog.selectOnclick() {
            @Override
            public void OnItemClick(int type) {
                dialog.dismiss();
                // Only choice 2 is acted on; any other choice just closes the dialog.
                if (type == 2) {
                    // Nothing on the server takes a 模豆 payment, so it stays unpaid.
                    Toast.makeText(RewardActivity.this, "支付未完成", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result code, whether the recharge finished or was left.
        if (requestCode == RECHARGE_CODE) {
            // Recharging may have changed the balance.
            getBalance();
        }
    }
}
