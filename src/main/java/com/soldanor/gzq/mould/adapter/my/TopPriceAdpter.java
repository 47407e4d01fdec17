/*
 * Shows recharge options as a single-choice list, each row with an amount and a duration in hours,
 * and reports the choice through the TopBack callback. Selection is kept in two places, the item's
 * isSelect flag and the adapter's selectPosttion. A row is drawn selected only when both agree,
 * and every tap rebinds all rows so the earlier choice gets cleared.
 */
package com.soldanor.gzq.mould.adapter.my;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.bean.my.TopPriceBean;

import java.util.List;

public class TopPriceAdpter extends BaseQuickAdapter<TopPriceBean, BaseViewHolder> {

    TopBack topBack;

    public TopPriceAdpter(int layoutResId, @Nullable List<TopPriceBean> data, TopBack topBack) {
        super(layoutResId, data);
        this.topBack = topBack;
    }

    /**
     * Adapter position of the last tapped row; it is -1 until the first tap.
     */
    int selectPosttion = -1;

    @Override
    protected void convert(BaseViewHolder helper, TopPriceBean item) {
        helper.setText(R.id.tv_item_recharge_num, item.getAccount() + "模豆");
        helper.setText(R.id.tv_item_recharge_price, "("+item.getDuration() + "小时）");

        // Example: with row 2 selected, a tap on row 0 sets selectPosttion to 0. On rebinding, row
        // 2 still has its flag set but its position no longer matches, so it is drawn plain and
        // its flag is reset in the else branch.
        if (item.getIsSelect() && selectPosttion == helper.getPosition()) {
            ((ImageView) helper.getView(R.id.iv_my_coin)).setImageResource(R.drawable.icon_my_code_select);
            helper.getView(R.id.ll_body_bg).setBackgroundResource(R.drawable.ic_rechange_bg_select);
            helper.setTextColor(R.id.tv_item_recharge_num, mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_item_recharge_price, mContext.getResources().getColor(R.color.white));
        } else {
            ((ImageView) helper.getView(R.id.iv_my_coin)).setImageResource(R.mipmap.ic_my_coin);
            helper.getView(R.id.ll_body_bg).setBackgroundResource(R.mipmap.ic_rechange_bg);
            helper.setTextColor(R.id.tv_item_recharge_num, Color.parseColor("#FFFE7F00"));
            helper.setTextColor(R.id.tv_item_recharge_price, Color.parseColor("#FF666666"));
            item.setIsSelect(false);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectPosttion = helper.getPosition();
                item.setIsSelect(!item.getIsSelect());

                // A second tap on the selected row clears its flag, and the owner then receives
                // (0, 0) to mean nothing is chosen.
                if (item.getIsSelect()) {
                    topBack.topBack(item.getId(), item.getAccount());
                } else {
                    topBack.topBack(0, 0);
                }


                notifyDataSetChanged();
            }
        });
    }

    /**
     * Receives the chosen item's id and its account value as price, or two zeros when the
     * selection is cleared.
     */
    public interface TopBack {
        void topBack(int id, int price);
    }
}
