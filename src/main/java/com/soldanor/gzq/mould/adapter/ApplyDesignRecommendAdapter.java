/*
 * Binds recommended-designer rows: the name, the follower count, the avatar loaded by Glide, a
 * corner label fixed to "设计师" and drawn rotated 45 degrees, and a check box that mirrors the
 * item's isClick flag. Row taps report the current adapter position to the listener if one is set.
 * Avatar taps open DesignDetailsDataActivity with the designer id under "id".
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.home.DesignDetailsDataActivity;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.bean.home.DesignBean;
import com.soldanor.gzq.mould.util.RotateTextView;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class ApplyDesignRecommendAdapter extends BaseAdapter<DesignBean.ContentBean> {

    /**
     * Null until setOnItemClickListener is called; while it is null, row taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public ApplyDesignRecommendAdapter(@NonNull Context context, @NonNull List<DesignBean.ContentBean> list, int resLayout) {
        super(context, list, resLayout);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, DesignBean.ContentBean data, int position) {
        RotateTextView activity_apply_design_item_recommend_tv = holder.itemView.findViewById(R.id.activity_apply_design_item_recommend_tv);
        CheckBox cb_choose = holder.itemView.findViewById(R.id.activity_apply_design_item_check);
        TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
        TextView tv_follow_num = holder.itemView.findViewById(R.id.tv_follow_num);
        NiceImageView niv_header = holder.itemView.findViewById(R.id.niv_header); // 头像

        tv_name.setText(data.getName());
        // Appends the follower suffix to the count, so a count of 12 shows as "12人关注".
        tv_follow_num.setText(data.getCollectionNum()+"人关注");
        Glide.with(mContext).load(data.getLogo()).into(niv_header);


        // The label text and angle are the same for every row and are set again on each bind.
        activity_apply_design_item_recommend_tv.setText("设计师");
        activity_apply_design_item_recommend_tv.setmDegrees(45);

        // Both states are set explicitly because a recycled row may still show the previous item's
        // check state.
        if (data.getIsClick()){
            cb_choose.setChecked(true);
        }else {
            cb_choose.setChecked(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null){
                    // Taken when the tap happens, so it reflects moves since binding; it is
                    // NO_POSITION (-1) if the row is being removed.
                    int adapterPosition = holder.getAdapterPosition();
                    mOnItemClickListener.OnItemClick(holder.itemView, adapterPosition);
                }
            }
        });

        niv_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The avatar has its own click listener, so it consumes its own taps and the row
                // listener does not fire for them.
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
