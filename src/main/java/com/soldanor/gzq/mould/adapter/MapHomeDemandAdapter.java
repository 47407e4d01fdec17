/*
 * Binds published demand entries into rows showing a cover image, title, colored type tag,
 * relative publish time and distance, and opens the demand detail screen on tap. The longitude and
 * latitude given at construction are never used for display. They are only forwarded to the detail
 * screen together with the publish id.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.home.DemandDetailsActivity;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.network.PersonalDetails.PersonalDetailsBean;
import com.soldanor.gzq.mould.util.home.TimeUtils;
import com.shehuan.niv.NiceImageView;

import java.util.List;

/**
 * 方法实现说明:首页发布信息点击
 */
public class MapHomeDemandAdapter extends BaseAdapter<PersonalDetailsBean.PublishListBean.ContentBean> {
    /**
     * The caller's coordinates, copied unchanged into every click intent.
     */
    double longitude;
    double latitude;

    public MapHomeDemandAdapter(@NonNull Context context, @NonNull List<PersonalDetailsBean.PublishListBean.ContentBean> listDatas, int layoutId, double longitude, double latitude) {
        super(context, listDatas, layoutId);
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, PersonalDetailsBean.PublishListBean.ContentBean data, int position) {
        //内容图
        NiceImageView itemHomeDemandIcon = holder.itemView.findViewById(R.id.item_home_demand_icon);
        //标题
        TextView itemHomeDemandTvTitle = holder.itemView.findViewById(R.id.item_home_demand_tv_title);
        //标签类型
        TextView itemHomeDemandTvType = holder.itemView.findViewById(R.id.item_home_demand_tv_type);
        //距离
        TextView itemHomeDemandTvDistance = holder.itemView.findViewById(R.id.item_home_demand_tv_distance);
        //发布时间
        TextView itemHomeDemandTvTime = holder.itemView.findViewById(R.id.item_home_demand_tv_time);
        //标题
        itemHomeDemandTvTitle.setText(data.getDemandTitle());
        //图片
        if (TextUtils.isEmpty(data.getDemandPhotos()) && TextUtils.isEmpty(data.getDemandFirstVideoPhotos())) {
            // The default icon is used only when both the photo list and the video-cover list are
            // empty.
            Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(itemHomeDemandIcon);
        } else {
            // Photos take priority over video covers. Both are comma-separated strings, and only
            // the first entry is loaded, so "a.jpg,b.jpg" loads "a.jpg".
            if (!TextUtils.isEmpty(data.getDemandPhotos())) {
                String[] split = data.getDemandPhotos().split(",");
                Glide.with(mContext).load(split[0]).into(itemHomeDemandIcon);
            } else {
                // This branch is reached only when photos are empty and video covers are not, as
                // the outer check guarantees.
                String[] split = data.getDemandFirstVideoPhotos().split(",");
                Glide.with(mContext).load(split[0]).into(itemHomeDemandIcon);
            }
        }
        //判断类型
        if (data.getDemandTypeTitle() != null) {
            // Each of the five known titles maps to its own background shape, and any other title
            // gets the gray one. Calling equals on the title in the later branches is fine because
            // of the null check above.
            if ("加工".equals(data.getDemandTypeTitle())) {
                itemHomeDemandTvType.setBackgroundResource(R.drawable.shape_item_demand_green);
            } else if (data.getDemandTypeTitle().equals("模具")) {
                itemHomeDemandTvType.setBackgroundResource(R.drawable.shape_item_demand_zong);
            } else if (data.getDemandTypeTitle().equals("编程")) {
                itemHomeDemandTvType.setBackgroundResource(R.drawable.shape_item_demand_blue);
            } else if (data.getDemandTypeTitle().equals("设计")) {
                itemHomeDemandTvType.setBackgroundResource(R.drawable.shape_item_demand_red);
            } else if (data.getDemandTypeTitle().equals("外购")) {
                itemHomeDemandTvType.setBackgroundResource(R.drawable.shape_item_demand_origin);
            } else {
                itemHomeDemandTvType.setBackgroundResource(R.drawable.shape_item_demand_gray);
            }
            itemHomeDemandTvType.setText("" + data.getDemandTypeTitle());
        }
        //时间
        itemHomeDemandTvTime.setText(TimeUtils.formatSomeAgoTwo(data.getCreateTime()));

        //距离千米公里
        if (data.getDistance() > 1000) {//大于1000
            // The distance is in metres. Above 1000, dividing by 10 and rounding gives tens of
            // metres, and dividing by 100.0 gives kilometres with two decimals, for example 2340
            // becomes 234, then 2.34km.
            itemHomeDemandTvDistance.setText(((Math.round(data.getDistance() / 10)) / 100.0) + "km");
        } else {//小于1000
            // At 1000 or below, the value is rounded to two decimals and shown in metres. The
            // division by 100.0 yields a double, so 512 prints as "512.0m".
            itemHomeDemandTvDistance.setText(((Math.round(data.getDistance() * 100)) / 100.0) + "m");
        }

        //条目点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The publish id goes under "demandId", alongside the stored coordinates.
                mContext.startActivity(new Intent(mContext, DemandDetailsActivity.class).putExtra("demandId", data.getPublishId()).putExtra("longitude", longitude).putExtra("latitude", latitude));
            }
        });
    }
}
