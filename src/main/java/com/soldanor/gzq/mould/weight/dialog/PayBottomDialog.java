/*
 * Bottom sheet offering two payment rows. A tap reports 1 for the ll_recharge_wechat_pay row or 2
 * for the ll_recharge_ali_pay row to the PayCallBack given at construction, then closes the sheet.
 * BaseBottomDialog overrides supply the layout, the view binding and the dimming.
 */
package com.soldanor.gzq.mould.weight.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.soldanor.gzq.mould.R;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * 支付方式底部弹框
 */
@SuppressLint("ValidFragment")
public class PayBottomDialog extends BaseBottomDialog {
    PayCallBack payCallBack;
    Context mContext;

    @SuppressLint("ValidFragment")
    public PayBottomDialog(Context mContext,PayCallBack payCallBack) {
        this.mContext = mContext;
        this.payCallBack = payCallBack;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_pay_bottom;
    }

    @Override
    public void bindView(View v) {
        LinearLayout ll_recharge_wechat_pay = v.findViewById(R.id.ll_recharge_wechat_pay);
        LinearLayout ll_recharge_ali_pay = v.findViewById(R.id.ll_recharge_ali_pay);
        // The callback runs before dismiss, so the receiver gets the code while the sheet is still
        // showing.
        ll_recharge_wechat_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payCallBack.callBack(1);
                dismiss();
            }
        });
        ll_recharge_ali_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payCallBack.callBack(2);
                dismiss();
            }
        });
    }

    @Override
    public float getDimAmount() {
        // Dims the background behind the sheet to 40 percent.
        return 0.4f;
    }

    /**
     * Receives the chosen payment code, which is 1 or 2 as set in bindView.
     */
    public interface PayCallBack {
        void callBack(int payType);
    }
}
