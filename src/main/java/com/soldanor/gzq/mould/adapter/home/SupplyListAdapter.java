/*
 * Binds paged supplier rows in BaseQuickAdapter's convert: a fixed label icon, a supplier-class
 * caption, a logo or default icon, the name, the fan count, and a follow button whose text depends
 * on relationShip. A tap on the follow button goes to the AttentionCallBack passed to the
 * constructor. It carries the user id, the relationship and the row id as strings, plus the holder
 * position, so the caller decides which request to send and how to refresh the row. A tap anywhere
 * else on the row opens CompanyDetailActivity for that user.
 */
package com.soldanor.gzq.mould.adapter.home;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.home.CompanyDetailActivity;
import com.soldanor.gzq.mould.bean.home.SupplyListByPageBean;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class SupplyListAdapter extends BaseQuickAdapter<SupplyListByPageBean.ContentBean, BaseViewHolder> {
    /**
     * Set once in the constructor and called without a null check, so the caller must pass a
     * non-null callback before any follow button is tapped.
     */
    AttentionCallBack attentionCallBack;
    public interface AttentionCallBack{
        /**
         * relationShip arrives as the string form of the bean's int, e.g. 1 becomes "1"; hireId is
         * filled from the bean's id, not from a hire field.
         */
        void onAttentionCallBack(String userId,String relationShip,String hireId,int pos);
    }
    public SupplyListAdapter(int layoutResId, @Nullable List<SupplyListByPageBean.ContentBean> data,AttentionCallBack attentionCallBack) {
        super(layoutResId, data);
        this.attentionCallBack = attentionCallBack;
    }

    @Override
    protected void convert(BaseViewHolder holder, SupplyListByPageBean.ContentBean item) {
        ImageView iv_label = holder.itemView.findViewById(R.id.iv_label);
        NiceImageView iv_icon = holder.itemView.findViewById(R.id.item_channel_img_icon);
        TextView item_channel_tv_nickname = holder.itemView.findViewById(R.id.item_channel_tv_nickname);
        TextView item_channel_tv_attention_num = holder.itemView.findViewById(R.id.item_channel_tv_attention_num);
        TextView tv_rechange = holder.itemView.findViewById(R.id.tv_rechange);
        // The same label icon is set on every row.
        iv_label.setImageResource(R.mipmap.icon_manager);
        holder.setText(R.id.tv_expert_type,item.getSupplyClass()+"供应商");
        // 没有logo时显示默认头像
        if(TextUtils.isEmpty(item.getLogo())){
            Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(iv_icon);
        }else {
            Glide.with(mContext).load(item.getLogo()).into(iv_icon);
        }
        // Only relationShip equal to 1 shows the followed text; 0 and any other value show the
        // follow prompt, and both branches set the text, so recycled rows are rewritten.
        if(item.getRelationShip() == 1){
            tv_rechange.setText("已关注");
        }else {
            tv_rechange.setText("关注");
        }
        item_channel_tv_nickname.setText(item.getTechName());
        item_channel_tv_attention_num.setText(item.getFans()+"人关注");
        tv_rechange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values come from the item captured at bind time, while the position is read
                // at click time, so it reflects where the row is when it is tapped.
                attentionCallBack.onAttentionCallBack(item.getUserId(),
                        String.valueOf(item.getRelationShip()),String.valueOf(item.getId()),holder.getPosition());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is stored as a String extra by concatenating it with an empty
                // string.
                mContext.startActivity(new Intent().putExtra("userId",item.getUserId()+"")
                        .setClass(mContext,CompanyDetailActivity.class));
            }
        });
    }

}
