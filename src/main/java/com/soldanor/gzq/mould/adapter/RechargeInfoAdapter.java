/*
 * Lists recharge options, each row showing the amount credited from getSend() with its unit label
 * and the price from getAccount() in parentheses.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.bean.my.CurrencyListBean;

import java.util.List;

public class RechargeInfoAdapter extends BaseAdapter<CurrencyListBean> {
    public RechargeInfoAdapter(@NonNull Context context, @NonNull List<CurrencyListBean> listData, int layoutId) {
        super(context, listData, layoutId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, CurrencyListBean bean, int position) {
        TextView tvNum = (TextView) holder.getView(R.id.tv_item_recharge_num);
        TextView tvPrice = (TextView) holder.getView(R.id.tv_item_recharge_price);
        // For send 100 and account 10 the row reads 100 followed by the unit label, then (10
        // followed by the currency label).
        tvNum.setText(bean.getSend() + "模豆");
        tvPrice.setText("(" + bean.getAccount() + "元)");
    }
}
