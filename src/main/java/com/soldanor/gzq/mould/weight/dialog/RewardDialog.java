/*
 * Confirmation dialog tied to RewardActivity that shows the amount to be deducted and reports the
 * user's answer. Cancel reports 1 and pay reports 2 to the listener set through setOnItemClick.
 * Neither button dismisses the dialog itself. The three-argument constructor applies a theme and
 * fills the amount text. The one-argument constructor leaves that text as the layout has it.
 */
package com.soldanor.gzq.mould.weight.dialog;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.home.RewardActivity;

public class RewardDialog extends Dialog {

    RewardActivity activity;
    /**
     * Only the three-argument constructor sets this; otherwise it stays empty.
     */
    private String amount = "";
    /**
     * Assigned only in the three-argument constructor, so it is null for dialogs built with one
     * argument.
     */
    private TextView tvPayNum;

    public interface selectOnclick {
        public void OnItemClick(int type);
    }

    private selectOnclick listener;

    public void setOnItemClick(selectOnclick listener) {
        this.listener = listener;
    }

    public RewardDialog(@NonNull RewardActivity context) {
        super(context);
        this.activity = context;
        setContentView(R.layout.dialog_reward);
        ButterKnife.bind(this);
    }


    public RewardDialog(@NonNull RewardActivity context,String amount, int themeResId) {
        super(context, themeResId);
        this.activity = context;
        this.amount = amount;
        setContentView(R.layout.dialog_reward);
        tvPayNum = findViewById(R.id.tv_pay_num);
        // For example, an amount of "10" produces "系统将扣除10模豆".
        tvPayNum.setText("系统将扣除" + amount + "模豆");
        ButterKnife.bind(this);
    }


    @OnClick({R.id.dialog_reward_tv_cannel,R.id.dialog_reward_tv_pay})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.dialog_reward_tv_cannel:
                // With no listener set, taps on either button do nothing.
                if (listener != null) {
                    listener.OnItemClick(1);
                }
                break;
            case R.id.dialog_reward_tv_pay:
                if (listener != null) {
                    listener.OnItemClick(2);
                }

                break;
        }
    }
}
