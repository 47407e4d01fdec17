/*
 * Binds job posting entries to rows through the project's own BaseAdapter, whose onBindViewHolder
 * receives each entry with its position. Each bind loads the avatar or a default icon and shows
 * the nickname, relative time, salary, post, distance and city. It also shows or hides the pinned
 * flag. The type given to the constructor decides which detail screen a tap opens, always with the
 * entry's publish ID as "jobId".
 */
package com.soldanor.gzq.mould.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.home.RecruitmentDetailsActivity;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.bean.home.HomeJobBean;
import com.soldanor.gzq.mould.fragment.home.JobHuntingDetailsActivity;
import com.soldanor.gzq.mould.util.home.TimeUtils;

import java.util.List;

public class HomeJobAdapter extends BaseAdapter<HomeJobBean.ContentBean> {


    /**
     * 1 opens RecruitmentDetailsActivity, 2 opens JobHuntingDetailsActivity titled "求职详情", and any
     * other value opens it titled "求职详情(临时工)".
     */
    int type;
    double longitude;
    double latitude;


    public HomeJobAdapter(@NonNull Context context, @NonNull List<HomeJobBean.ContentBean> data, int layoutId, double longitude, double latitude, int type) {
        super(context, data, layoutId);
        this.longitude = longitude;
        this.latitude = latitude;
        this.type = type;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, final HomeJobBean.ContentBean data, int position) {
        ImageView ivAvatar = holder.itemView.findViewById(R.id.item_my_collection_offers_img_avatar);
        TextView tvNickname = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_nickname);
        TextView tvTime = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_time);
        TextView tvMoney = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_money);
        TextView tvPost = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_post);
        TextView tvDistance = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_distance);
        TextView tvCity = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_city);
        ImageView ivFlag = holder.itemView.findViewById(R.id.iv_flag);
        LinearLayout llLocation = holder.itemView.findViewById(R.id.ll_location);

        // A null or empty avatar loads the default icon, which also replaces any image left on a
        // recycled row.
        if (!TextUtils.isEmpty(data.getAvatar())) {
            Glide.with(mContext).load(data.getAvatar()).into(ivAvatar);
        } else {
            Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(ivAvatar);
        }
        tvNickname.setText(data.getNickname());
        tvTime.setText(TimeUtils.formatSomeAgoTwo(data.getCreateTime()));

        // The salary is shown as negotiable only when both bounds are zero; if just one is zero a
        // range is still printed.
        if (data.getApplyMinSalary() == 0 && data.getApplyMaxSalary() == 0) {
            tvMoney.setText("薪资面议");
        } else {
            tvMoney.setText(data.getApplyMinSalary() + "-" + data.getApplyMaxSalary() + "/月");
        }

        // Both branches set visibility because rows are recycled; otherwise a reused view could
        // keep a pinned row's flag.
        if (data.isIsTopping()) {
            ivFlag.setVisibility(View.VISIBLE);
            ivFlag.setImageResource(R.drawable.icon_top);
        } else {
            ivFlag.setVisibility(View.GONE);
        }



        tvPost.setText(data.getApplyPost());
        //保留两位小数
        if (data.getDistance() > 1000) {
            double v = Math.round((data.getDistance()) / 10);
            tvDistance.setText((v / 100) + "km");
        } else {
            double v = Math.round((data.getDistance()) * 100);
            tvDistance.setText((v / 100) + "m");
        }

        tvCity.setText(data.getCity());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is fixed at construction, so every row of one adapter opens the same
                // kind of detail screen.
                if (type == 1) {
                    mContext.startActivity(new Intent(mContext, RecruitmentDetailsActivity.class)
                            .putExtra("jobId", data.getPublishId()));
                } else if (type == 2) {
                    mContext.startActivity(new Intent(mContext, JobHuntingDetailsActivity.class)
                            .putExtra("title", "求职详情").putExtra("jobId", data.getPublishId()));
                } else {
                    mContext.startActivity(new Intent(mContext, JobHuntingDetailsActivity.class)
                            .putExtra("title", "求职详情(临时工)").putExtra("jobId", data.getPublishId()));
                }
            }
        });
    }
}
