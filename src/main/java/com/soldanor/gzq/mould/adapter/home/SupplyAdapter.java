/*
 * Binds supply-list rows that show a name, a business line after a fixed prefix, a Glide-loaded
 * logo, and a tick image whose visibility follows the bean's isClick flag. Tapping the row sends
 * the holder's current adapter position to a listener set through setOnItemClickListener, which
 * uses the OnItemClickListener type declared in ApplyDesignDesignerAdapter. Tapping the logo opens
 * CompanyDetailActivity with the row's userId as a string extra. The listener field is read when
 * the click happens, not at bind time, so it may be set before or after binding.
 */
package com.soldanor.gzq.mould.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.home.CompanyDetailActivity;
import com.soldanor.gzq.mould.adapter.ApplyDesignDesignerAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.bean.home.SupplyListBean;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class SupplyAdapter extends BaseAdapter<SupplyListBean.ContentBean> {

    /**
     * Null until setOnItemClickListener is called; row taps made before then are ignored.
     */
    private ApplyDesignDesignerAdapter.OnItemClickListener mOnItemClickListener;//Item的点击事件侦听器
    /**
     * 功   能：模块适配器构造函数.
     */
    public SupplyAdapter(@NonNull Context context, @NonNull List<SupplyListBean.ContentBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final SupplyListBean.ContentBean data, int position) {
       // Views are looked up on every bind, so a recycled row is fully rewritten here.
       ImageView tick = holder.itemView.findViewById(R.id.activity_apply_design_item_designer_img);
       TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
       TextView tv_business = holder.itemView.findViewById(R.id.tv_content);
        NiceImageView niceImageView = holder.itemView.findViewById(R.id.niv_header);
        tv_name.setText(data.getTechName());
        tv_business.setText("主要经营："+data.getBusiness());
        Glide.with(mContext).load(data.getLogo())
                .into(niceImageView);
        // Both branches set the visibility, so a recycled row never keeps the tick of its previous
        // item; INVISIBLE keeps the tick's space in the layout.
        if(data.getIsClick()){
            tick.setVisibility(View.VISIBLE);
        }else {
            tick.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null){
                    // The position is read at click time rather than taken from the bind argument,
                    // so it stays correct after items above this row are inserted or removed.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickListener.OnItemClick(holder.itemView, pos);
                }
            }
        });
        niceImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with an empty string stores the id as a String extra, whatever
                // type the bean returns.
                mContext.startActivity(new Intent().putExtra("userId",data.getUserId()+"")
                        .setClass(mContext,CompanyDetailActivity.class));
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns row-click forwarding off, because onClick
     * checks for null.
     */
    public void setOnItemClickListener(ApplyDesignDesignerAdapter.OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }
    /**
     * 定义一个回调接口
     */
    public interface OnItemClickListener {

        /**
         * 普通按钮的回调
         * @param view
         * @param position
         */
        public void OnItemClick(View view, int position);

    }

}
