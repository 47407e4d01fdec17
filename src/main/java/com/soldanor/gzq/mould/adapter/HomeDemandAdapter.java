/*
 * Binds each demand row: title, a flag icon, a thumbnail, a colored type tag, a time label and a
 * distance label. A row tap opens DemandDetailsActivity with the publish id, with no login check.
 * The flag shows the top icon for pinned demands, otherwise the emergency icon when
 * getDemandIsExpedited is 1, otherwise nothing. The thumbnail is the first comma-separated demand
 * photo, or the first video-cover path, or a default icon when both strings are empty. The tag
 * background is picked by exact match of the type title against five fixed titles, with gray for
 * anything else.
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
import com.soldanor.gzq.mould.activity.home.DemandDetailsActivity;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.bean.home.HomeDemandNewBean;
import com.soldanor.gzq.mould.util.home.TimeUtils;
import com.shehuan.niv.NiceImageView;

import java.util.List;

/**
 * 首页需求列表
 */
public class HomeDemandAdapter extends BaseAdapter<HomeDemandNewBean.ContentBean> {
    public HomeDemandAdapter(@NonNull Context context, @NonNull List<HomeDemandNewBean.ContentBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final HomeDemandNewBean.ContentBean data, int position) {
        NiceImageView imageView = holder.itemView.findViewById(R.id.item_home_demand_icon);
        TextView title = holder.itemView.findViewById(R.id.item_home_demand_tv_title);
        TextView type = holder.itemView.findViewById(R.id.item_home_demand_tv_type);
        TextView distance = holder.itemView.findViewById(R.id.item_home_demand_tv_distance);
        TextView time = holder.itemView.findViewById(R.id.item_home_demand_tv_time);
        ImageView ivFlag = (ImageView) holder.getView(R.id.iv_flag);
        ivFlag.setVisibility(View.GONE);
        title.setText(data.getDemandTitle());
        // Pinning takes precedence: a demand that is both pinned and expedited shows only the top
        // icon.
        if (data.isIsTopping()) {
            ivFlag.setVisibility(View.VISIBLE);
            ivFlag.setImageResource(R.drawable.icon_top);
        } else {
            if (data.getDemandIsExpedited() == 1) {//加急
                ivFlag.setVisibility(View.VISIBLE);
                ivFlag.setImageResource(R.drawable.icon_emergency);
            } else {
                ivFlag.setVisibility(View.GONE);
            }
        }
        // Both strings empty, or null, since TextUtils.isEmpty covers null, fall back to the
        // bundled default icon.
        if (TextUtils.isEmpty(data.getDemandPhotos()) && TextUtils.isEmpty(data.getDemandFirstVideoPhotos())) {
            Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(imageView);
        } else {
            if (!TextUtils.isEmpty(data.getDemandPhotos())) {
                // Only the first entry loads; for example "p1.jpg,p2.jpg" shows p1.jpg.
                String strings[] = data.getDemandPhotos().split(",");
                Glide.with(mContext).load(strings[0]).into(imageView);
            } else if (!TextUtils.isEmpty(data.getDemandFirstVideoPhotos())) {
                String strings[] = data.getDemandFirstVideoPhotos().split(",");
                Glide.with(mContext).load(strings[0]).into(imageView);
            }
        }
        // With a null type title, neither the tag's background nor its text is set here.
        if (data.getDemandTypeTitle() != null) {
            // The literal comes first in this comparison; the later branches call equals on the
            // title, which the outer check keeps non-null.
            if ("加工".equals(data.getDemandTypeTitle())) {
                //绿色
                type.setBackgroundResource(R.drawable.shape_item_demand_green);

            } else if (data.getDemandTypeTitle().equals("模具")) {
                type.setBackgroundResource(R.drawable.shape_item_demand_zong);

            } else if (data.getDemandTypeTitle().equals("其他")) {
                //蓝色
                type.setBackgroundResource(R.drawable.shape_item_demand_blue);

            } else if (data.getDemandTypeTitle().equals("设计")) {
                //红色
                type.setBackgroundResource(R.drawable.shape_item_demand_red);

            } else if (data.getDemandTypeTitle().equals("外购")) {
                //橘黄色
                type.setBackgroundResource(R.drawable.shape_item_demand_origin);
            } else {//未知
                // Any title other than the five listed, including an empty string, gets the gray
                // background.
                type.setBackgroundResource(R.drawable.shape_item_demand_gray);
            }


            type.setText(data.getDemandTypeTitle() + "");
        }
        time.setText(TimeUtils.formatSomeAgoTwo(data.getCreateTime()));
        // The distance is in metres; exactly 1000 stays in metres. If it is a double, 2345.6
        // becomes 234.56 after dividing by 10, rounds to 235, and displays as 2.35km.
        if (data.getDistance() > 1000) {
            double mDistance = Math.round(data.getDistance() / 10);
            distance.setText(mDistance / 100 + "km");
        } else {
            // Rounding after multiplying by 100 keeps two decimals: 845.678 becomes 84567.8,
            // rounds to 84568, and displays as 845.68m, while 500 shows as 500.0m.
            double mDistance = Math.round(data.getDistance() * 100);
            distance.setText(mDistance / 100 + "m");
        }

        // This row click does not check the login token.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转需求详情页

                mContext.startActivity(new Intent(mContext, DemandDetailsActivity.class)
                        .putExtra("demandId", data.getPublishId()));

            }
        });
    }
}
