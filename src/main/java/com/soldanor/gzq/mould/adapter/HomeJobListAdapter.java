/*
 * Binds job and job-seeking posts into list rows, showing avatar, publisher name, relative post
 * time, salary range, post title, distance and city, with a pinned marker on topped posts. Each
 * bind also replaces the row's click listener. The `type` passed to the constructor then decides
 * which detail screen a tap opens and what title it gets.
 */
package com.soldanor.gzq.mould.adapter;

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
import com.soldanor.gzq.mould.fragment.home.JobHuntingDetailsActivity;
import com.soldanor.gzq.mould.network.HomeJobList.HomeJobListBean;
import com.soldanor.gzq.mould.util.home.TimeUtils;

import java.util.List;

/**
 * 描述 首页招聘-       （招聘列表）
 */
public class HomeJobListAdapter extends BaseAdapter<HomeJobListBean.ContentBean> {

    double latitude;
    double longitude;
    /**
     * Picks the detail screen on tap: 1 opens recruitment details, 2 opens job-hunting details
     * with the long-term title, and any other value opens job-hunting details with the
     * temporary-worker title.
     */
    int type;

    /**
     * Argument order is longitude before latitude, the reverse of the field declarations, so
     * callers must pass them in this order.
     */
    public HomeJobListAdapter(@NonNull Context context, @NonNull List<HomeJobListBean.ContentBean> beanList,
                              int layoutId, double longitude, double latitude, int type) {
        super(context, beanList, layoutId);
        this.longitude = longitude;
        this.latitude = latitude;
        this.type = type;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, HomeJobListBean.ContentBean data, int position) {
        ImageView imgAvatar = holder.itemView.findViewById(R.id.item_my_collection_offers_img_avatar); //头像

        TextView tvNickname = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_nickname); //名字
        TextView tvTime = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_time); //时间
        TextView tvMoney = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_money); //薪资
        TextView tvPost = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_post); //岗位
        TextView tvDistance = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_distance); //距离
        TextView tvCity = holder.itemView.findViewById(R.id.item_my_collection_offers_tv_city); //城市
        ImageView imageView = holder.itemView.findViewById(R.id.iv_flag);
        LinearLayout linearLayout = holder.itemView.findViewById(R.id.ll_location);

        if (!TextUtils.isEmpty(data.getAvatar())) {
            Glide.with(mContext).load(data.getAvatar()).into(imgAvatar);
        } else {
            // Loading the default icon, rather than skipping the load, replaces any avatar still
            // shown from a previous item in this recycled row.
            Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(imgAvatar);
        }

        tvNickname.setText(data.getTechName());
        tvTime.setText(TimeUtils.formatSomeAgoTwo(data.getCreateTime()));
        // Only when both bounds are 0 is the negotiable-salary text shown. A min of 0 with a max
        // of 8000 still prints "0-8000/月".
        if (data.getRecruitMinSalary() == 0 && data.getRecruitMaxSalary() == 0) {
            tvMoney.setText("薪资面议");
        } else {
            tvMoney.setText(data.getRecruitMinSalary() + "-" + data.getRecruitMaxSalary() + "/月");
        }

        // The marker view is hidden with GONE rather than INVISIBLE, so non-topped rows take no
        // space for it.
        if (data.isIsTopping()) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.icon_top);
        } else {
            imageView.setVisibility(View.GONE);
        }

        tvPost.setText(data.getRecruitPost());
        // Values above 1000 are shown in km with two decimals, e.g. 1534 gives 1534/10 = 153.4,
        // rounded to 153, then /100d = "1.53km". Values up to and including 1000 stay in metres,
        // rounded to two decimals, so 1000 prints "1000.0m".
        if (data.getDistance() > 1000d) {
            tvDistance.setText((Math.round(data.getDistance() / 10) / 100d) + "km");
        } else {
            tvDistance.setText((Math.round(data.getDistance() * 100) / 100d) + "m");
        }
        tvCity.setText(data.getCity());

        // The anonymous listener captures this bind's `data`, and rebinding replaces it, so a tap
        // always opens the item currently shown in the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) { //招聘信息

                    // Only `jobId` is sent on this branch. The job-hunting branches also send a
                    // `title` extra.
                    mContext.startActivity(new Intent(mContext, RecruitmentDetailsActivity.class).putExtra("jobId", data.getPublishId()));
                } else if (type == 2) {//求职长期

                    mContext.startActivity(new Intent(mContext, JobHuntingDetailsActivity.class)
                            .putExtra("title", "求职详情")
                            .putExtra("jobId", data.getPublishId()));

                } else {//求职短期

                    mContext.startActivity(new Intent(mContext, JobHuntingDetailsActivity.class)
                            .putExtra("title", "求职详情(临时工)")
                            .putExtra("jobId", data.getPublishId()));

                }
            }
        });

    }

}
