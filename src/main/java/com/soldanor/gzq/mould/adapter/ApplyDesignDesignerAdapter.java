/*
 * Binds designer rows: the name, a skill line prefixed with "擅长：", the logo loaded by Glide into
 * the avatar, and a marker shown when the item's isClick flag is set. A row tap reports the row's
 * current adapter position to the registered listener. An avatar tap opens
 * DesignDetailsDataActivity with the designer id.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.home.DesignDetailsDataActivity;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.bean.home.DesignBean;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class ApplyDesignDesignerAdapter extends BaseAdapter<DesignBean.ContentBean> {

    /**
     * Stays null until setOnItemClickListener is called; until then row taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public ApplyDesignDesignerAdapter(@NonNull Context context, @NonNull List<DesignBean.ContentBean> list, int resLayout) {
        super(context, list, resLayout);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, DesignBean.ContentBean data, int position) {

        ImageView imageView = holder.itemView.findViewById(R.id.activity_apply_design_item_designer_img);
        TextView tv_name=holder.itemView.findViewById(R.id.tv_name);// 名字
        TextView tv_content=holder.itemView.findViewById(R.id.tv_content); // 擅长的
        NiceImageView niv_header=holder.itemView.findViewById(R.id.niv_header); // 头像
        tv_name.setText(data.getName());
        tv_content.setText("擅长：" + data.getSkill());

        Glide.with(mContext).load(data.getLogo()).into(niv_header);

        // Both branches are set because rows are recycled. INVISIBLE rather than GONE keeps the
        // marker's space, so the row layout does not shift when the selection changes.
        if (data.getIsClick()){
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null){
                    // Read at click time rather than taken from the bound position, so it stays
                    // correct after items are inserted or removed. RecyclerView returns
                    // NO_POSITION (-1) while the row is being removed.
                    int adapterPosition = holder.getAdapterPosition();
                    mOnItemClickListener.OnItemClick(holder.itemView, adapterPosition);
                }
            }
        });

        niv_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The designer id is passed under the "id" extra.
                mContext.startActivity(new Intent().putExtra("id",data.getDesignerId()).setClass(mContext, DesignDetailsDataActivity.class));
            }
        });
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }



}
