/*
 * Binds withdrawal history rows. Each row gets a title picked from the withdrawal type, the
 * creation time as given, and the amount with a currency suffix plus a status label, both coloured
 * by the withdrawal status.
 */
package com.soldanor.gzq.mould.adapter.my;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.bean.my.WithdrawalBean;

import java.util.List;

public class WithDrawRecordAdapter extends BaseQuickAdapter<WithdrawalBean.ListBean.ContentBean, BaseViewHolder> {

    public WithDrawRecordAdapter(int layoutResId, @Nullable List<WithdrawalBean.ListBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalBean.ListBean.ContentBean item) {

        // Only type 1 gets the first title; every other type value, including 0, shows the second
        // one.
        if(item.getType()==1){
            helper.setText(R.id.tv_title,"支付宝提现");
        }else {
            helper.setText(R.id.tv_title,"微信提现");
        }

        helper.setText(R.id.tv_time, item.getCreateTime());
        // Statuses 1 and 2 share a colour and differ only in label (applying versus rejected).
        // Status 3 marks success with its own colour. Other status values set neither the amount
        // nor the status views.
        if (item.getStatus() == 1) {
            helper.setText(R.id.tv_money, item.getAmount()+"￥");
            helper.setText(R.id.tv_status, "申请中");
            helper.setTextColor(R.id.tv_money, Color.parseColor("#FE7F00"));
            helper.setTextColor(R.id.tv_status, Color.parseColor("#FE7F00"));

        } else if (item.getStatus() == 2) {
            helper.setText(R.id.tv_money, item.getAmount()+"￥");
            helper.setText(R.id.tv_status, "审核驳回");
            helper.setTextColor(R.id.tv_money, Color.parseColor("#FE7F00"));
            helper.setTextColor(R.id.tv_status, Color.parseColor("#FE7F00"));
        } else if (item.getStatus() == 3) {
            helper.setText(R.id.tv_money, item.getAmount()+"￥");
            helper.setText(R.id.tv_status, "提现成功");
            helper.setTextColor(R.id.tv_money, Color.parseColor("#9DD381"));
            helper.setTextColor(R.id.tv_status, Color.parseColor("#9DD381"));
        }


    }
}
