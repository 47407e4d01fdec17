/*
 * Binds skill videos into list rows with a cover image, title and play count. A corner badge
 * rotated 45 degrees marks each video as free or paid, and a pinned marker shows on topped videos.
 * Tapping a row opens the video detail screen with the publish id as text.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.home.VideoDetailsActivity;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.bean.home.SkillVideoBean;
import com.soldanor.gzq.mould.util.RotateTextView;
import com.shehuan.niv.NiceImageView;

import java.util.List;

/**
 * 描述 视频数据
 */
public class HomeSkillVideoListAdapter extends BaseAdapter<SkillVideoBean.ContentBean> {

    public HomeSkillVideoListAdapter(@NonNull Context context, @NonNull List<SkillVideoBean.ContentBean> beanList, int layoutId) {
        super(context, beanList, layoutId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SkillVideoBean.ContentBean data, int position) {
        NiceImageView imageCover = holder.itemView.findViewById(R.id.item_videos_img); //视频封面
        TextView tvTitle = holder.itemView.findViewById(R.id.item_videos_tv_title); //标题
        TextView tvPlayNum = holder.itemView.findViewById(R.id.item_videos_tv_play_num); //播放

        ImageView imageView = holder.itemView.findViewById(R.id.iv_flag);

        RotateTextView tvRecommend = holder.itemView.findViewById(R.id.activity_apply_design_item_recommend_tv);
        // The badge angle is set again on every bind, so a recycled view always shows the
        // 45-degree rotation.
        tvRecommend.setmDegrees(45);
        // Only a price of exactly 0 counts as free; any other value, including a negative one,
        // gets the pay badge.
        if (data.getInfoPrice() == 0) {
            tvRecommend.setBackgroundResource(R.drawable.icon_free);
        } else {
            tvRecommend.setBackgroundResource(R.drawable.icon_pay);
        }

        tvTitle.setText(data.getInfoTitle());
        tvPlayNum.setText(data.getSeeNum() + "次观看");
        // `firstVideoPhotos` may list several cover URLs separated by commas, and the first one is
        // used as the cover. For example, "a.jpg,b.jpg" shows a.jpg.
        if (TextUtils.isEmpty(data.getFirstVideoPhotos())) {
            Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(imageCover);
        } else {
            String[] videoCover = data.getFirstVideoPhotos().split(",");
            Glide.with(mContext).load(videoCover[0]).into(imageCover);
        }
        if (data.isIsTopping()) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key is `videoId` although the value is the publish id, converted to a
                // String.
                mContext.startActivity(new Intent()
                        .putExtra("videoId", "" + data.getPublishId())
                        .setClass(mContext, VideoDetailsActivity.class));
            }
        });
    }
}
