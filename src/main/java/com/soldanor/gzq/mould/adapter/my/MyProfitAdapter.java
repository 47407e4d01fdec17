/*
 * Binds income-record rows from the profit bean with the same logic as the income-breakdown list:
 * a title, a signed amount with a unit suffix coloured by its sign, a description and a time.
 */
package com.soldanor.gzq.mould.adapter.my;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.bean.my.MyProfitBean;

import java.util.List;

public class MyProfitAdapter extends  BaseQuickAdapter<MyProfitBean.IncomeRecordBean.ContentBean, BaseViewHolder>{

    public MyProfitAdapter(int layoutResId, @Nullable List<MyProfitBean.IncomeRecordBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyProfitBean.IncomeRecordBean.ContentBean bean) {
        holder.setText(R.id.tv_item_currency_title, bean.getTitle());
        //根据金额正负，变更数字的颜色
        //设置内容
        TextView tv_item_currency_num = holder.getView(R.id.tv_item_currency_num);
        tv_item_currency_num.setText(bean.getAmount() + "模豆");
        // Only a strictly positive amount is golden; zero and negative amounts get the other
        // colour, set on every bind.
        if (bean.getAmount() > 0) {
            tv_item_currency_num.setTextColor(mContext.getResources().getColor(R.color.colorGolden));
        } else {
            tv_item_currency_num.setTextColor(mContext.getResources().getColor(R.color.currency_num_color));
        }
        //设置描述和时间
        holder.setVisible(R.id.tv_content, true);
        // Forced visible each bind, so a hidden state from the layout or an earlier row does not
        // persist.
        holder.setVisible(R.id.tv_time, true);
        holder.setText(R.id.tv_content, bean.getDescription());
        holder.setText(R.id.tv_time, bean.getCreateTime());
    }
}
