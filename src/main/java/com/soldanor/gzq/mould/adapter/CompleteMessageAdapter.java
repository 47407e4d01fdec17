/*
 * Binds selectable tag chips. Each chip shows the item's theme: a selected background with white
 * text when isSelect is set, and an unselected background with #666666 text otherwise. A tap flips
 * only the text colour, to the opposite of the item's current state, and then hands the position
 * and the whole list to the listener. The adapter never changes isSelect itself, so the background
 * only follows when the row is bound again.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.network.DemandTypeList.DemandTypeListBean;

import java.util.List;

/**
 * 发布需求完善资料
 */
public class CompleteMessageAdapter extends BaseAdapter<DemandTypeListBean> {

    /**
     * The same list given to the base class. It is passed whole to the listener so the listener
     * can update any item, not only the tapped one.
     */
    List<DemandTypeListBean> listDatas;

    private Context context;
    public CompleteMessageAdapter(@NonNull Context context, @NonNull List<DemandTypeListBean> list, int resLayout) {
        super(context, list, resLayout);
        this.listDatas=list;
        this.context=context;
    }

    /**
     * Must be set before any chip is tapped, because the click handler calls it without a null
     * check.
     */
    private CompleteMessageAdapter.OnItemClickListener mOnItemClickListener;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, DemandTypeListBean data, int position) {
        TextView tv_item_complete_message_tv = holder.itemView.findViewById(R.id.item_complete_message_tv);
        // Concatenating with "" turns the theme into text; a null theme reference shows as "null".
        tv_item_complete_message_tv.setText(data.getTheme() + "");

        // 标签是否被选中
        if (data.isSelect()) {
            tv_item_complete_message_tv.setBackgroundResource(R.drawable.shape_item_select_cooperation_orange);
            tv_item_complete_message_tv.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            tv_item_complete_message_tv.setBackgroundResource(R.drawable.shape_item_cooperation_orange);
            tv_item_complete_message_tv.setTextColor(Color.parseColor("#666666"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 按点击前的选中状态设置文字颜色
                if (!data.isSelect) {
                    tv_item_complete_message_tv.setTextColor(ContextCompat.getColor(context, R.color.white) );
                } else {
                    tv_item_complete_message_tv.setTextColor(Color.parseColor("#666666"));
                }
                 // getAdapterPosition is read at tap time, so it tracks any moves since the row
                 // was bound.
                 mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(),listDatas);
            }
        });


    }


     /**
     * 设置子项的点击监听事件
     * @param mOnItemClickListener 点击回调
     */
    public void setOnItemClickListener(CompleteMessageAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 点击子项的回调方法
     */
    public interface OnItemClickListener {
        void onItemClickListener(final int position, List<DemandTypeListBean> listDatas);

    }

}
