/*
 * Lists deposit records, each with a title, an amount suffixed with the unit "模豆", and a creation
 * time. The amount is colored by its sign.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.bean.my.SafeMoneyRecordBean;

import java.util.List;

public class MarginAdapter extends BaseAdapter<SafeMoneyRecordBean.ContentBean> {
    public MarginAdapter(@NonNull Context context, @NonNull List<SafeMoneyRecordBean.ContentBean> listDatas, int layoutId) {
        super(context, listDatas, layoutId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SafeMoneyRecordBean.ContentBean bean, int position) {
        //标题
        TextView tvItemBailRecordTitle = holder.getView( R.id.tv_item_bail_record_title);
        tvItemBailRecordTitle.setText(bean.getBody());
        //数量
        TextView tvItemBailRecordNum = holder.getView( R.id.tv_item_bail_record_num);
        // The numeric amount is concatenated directly with the unit, so 50 shows as "50模豆".
        tvItemBailRecordNum.setText(bean.getCurrencyDeduction()+"模豆");
        //时间
        TextView tvItemBailRecordTime = holder.getView( R.id.tv_item_bail_record_time);
        tvItemBailRecordTime.setText(bean.getCreateTime());
        // Only amounts greater than zero use the golden color; zero and negative amounts share the
        // other color.
        if(bean.getCurrencyDeduction()>0){
            tvItemBailRecordNum.setTextColor(mContext.getResources().getColor(R.color.colorGolden));
        }else {
            tvItemBailRecordNum.setTextColor(mContext.getResources().getColor(R.color.currency_num_color));
        }
    }

}
