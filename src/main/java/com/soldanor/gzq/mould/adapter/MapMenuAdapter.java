/*
 * Fills a drop-down menu with nearby expertise titles and reports each tap to an outer listener,
 * passing the tapped position and the whole list. The listener must be set through
 * setOnItemClickListener before any row is tapped, because the click handler calls it directly.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.network.NearbyPeople.NearbyExpertiseBean;

import java.util.List;

/**
 * 方法实现说明:地图下拉菜单
 */
public class MapMenuAdapter extends BaseAdapter<NearbyExpertiseBean> {
    /**
     * The same list reference handed to the base adapter. It is used for the last-row check and
     * passed to the listener.
     */
    List<NearbyExpertiseBean> listDatas;
    private MapMenuAdapter.OnItemClickListener mOnItemClickListener;

    public MapMenuAdapter(@NonNull Context context, @NonNull List<NearbyExpertiseBean> listDatas, int layoutId) {
        super(context, listDatas, layoutId);
        this.listDatas = listDatas;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, NearbyExpertiseBean bean, int position) {
        TextView tv = holder.itemView.findViewById(R.id.item_complete_message_tv);
        tv.setText("" + bean.getTitle());
        // Only the last row hides its divider line, so the menu has no line under its final entry.
        if (position == listDatas.size() - 1) {
            holder.itemView.findViewById(R.id.line).setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition reads the row's position when it is clicked, not the position
                // captured at bind time.
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(),listDatas);
            }
        });
    }

    /**
     * 定义一个接口供外层实现
     */
    public interface OnItemClickListener{
        void onItemClickListener(int i, List<NearbyExpertiseBean> listDatas);
    }
    /**
     * 给外层设置一个点击监听器
     */
    public void setOnItemClickListener(MapMenuAdapter.OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }
}
