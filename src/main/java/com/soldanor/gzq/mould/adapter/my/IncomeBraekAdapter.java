/*
 * Binds income-breakdown rows showing a title, an amount with a unit suffix coloured by its sign,
 * a description and a creation time.
 */
package com.soldanor.gzq.mould.adapter.my;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.bean.my.IncomeBreakBean;

import java.util.List;

public class IncomeBraekAdapter extends BaseQuickAdapter<IncomeBreakBean.ContentBean, BaseViewHolder> {

    public IncomeBraekAdapter(int layoutResId, @Nullable List<IncomeBreakBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, IncomeBreakBean.ContentBean bean) {
        holder.setText(R.id.tv_item_currency_title, bean.getTitle());
        //根据金额正负，变更数字的颜色
        //设置内容
        TextView tv_item_currency_num = holder.getView(R.id.tv_item_currency_num);
        // The amount is printed as Java formats it, keeping any minus sign, with the unit text
        // after it.
        tv_item_currency_num.setText(bean.getAmount() + "模豆");
        // Only a strictly positive amount is golden; zero and negative amounts share the other
        // colour, and recycled rows are always recoloured.
        if (bean.getAmount() > 0) {
            tv_item_currency_num.setTextColor(mContext.getResources().getColor(R.color.colorGolden));
        } else {
            tv_item_currency_num.setTextColor(mContext.getResources().getColor(R.color.currency_num_color));
        }
        //设置描述和时间
        holder.setVisible(R.id.tv_content, true);
        // Both views are forced visible on every bind, so any earlier hiding or a hidden layout
        // default does not carry over.
        holder.setVisible(R.id.tv_time, true);
        holder.setText(R.id.tv_content, bean.getDescription());
        holder.setText(R.id.tv_time, bean.getCreateTime());
    }
}
