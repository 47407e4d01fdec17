/*
 * Binds rows of the coin record list. Each row shows a label chosen from the record's use type,
 * the amount with the "模豆" suffix coloured by its sign, and the creation time. The divider is
 * hidden on the last row.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.bean.my.MoneyRecordBean;

import java.util.List;

public class CurrencyAdapter extends BaseAdapter<MoneyRecordBean.ContentBean> {
    public CurrencyAdapter(@NonNull Context context, @NonNull List<MoneyRecordBean.ContentBean> list, int resLayout) {
        super(context, list, resLayout);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, MoneyRecordBean.ContentBean data, int position) {

        TextView tvName=holder.getView(R.id.tv_item_currency_title);
        // Codes 1 to 12 each map to one label. Any other value leaves the TextView unchanged,
        // which on a recycled row is the earlier record's label.
        if (data.getUseType()==1){
            tvName.setText("申请工作室");
        }else if (data.getUseType()==2){
            tvName.setText("开通VIP");
        }else if (data.getUseType()==3){
            tvName.setText("充值");
        }else if (data.getUseType()==4){
            tvName.setText("查看资料");
        }else if (data.getUseType()==5){
            tvName.setText("查看视频");
        }else if (data.getUseType()==6){
            tvName.setText("联系某人");
        }else if (data.getUseType()==7){
            tvName.setText("邀请顾问");
        }else if (data.getUseType()==8){
            tvName.setText("邀请顾问保证金归还");
        }else if (data.getUseType()==9){
            tvName.setText("申请工作室保证金归还");
        }else if (data.getUseType()==10){
            tvName.setText("申请设计");
        }else if (data.getUseType()==11){
            tvName.setText("申请设计保证金归还");
        } else if (data.getUseType()==12) {
            tvName.setText("打赏");
        }

        TextView tvNum=holder.getView(R.id.tv_item_currency_num);
        // An amount of 50 shows as "50模豆"; the number is printed exactly as the getter returns it.
        tvNum.setText(data.getCurrencyDeduction()+ "模豆") ;

        // Only positive amounts use the golden colour; zero and negative amounts use
        // currency_num_color.
        if (data.getCurrencyDeduction()>0){
            tvNum.setTextColor(mContext.getResources().getColor(R.color.colorGolden));
        }else{
            tvNum.setTextColor(mContext.getResources().getColor(R.color.currency_num_color));
        }

        // With five records, only position 4 hides its divider. Both branches run because rows are
        // recycled.
        if (position==listData.size()-1){
            holder.getView(R.id.view_my_coin_currency_line).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.view_my_coin_currency_line).setVisibility(View.VISIBLE);
        }
        TextView tvContent=holder.getView(R.id.tv_content);
        TextView tvTime=holder.getView(R.id.tv_time);

        // The creation time goes into the content view, while the separate time view stays hidden.
        tvContent.setText(data.getCreateTime());
        tvTime.setVisibility(View.GONE);

    }
}
