/*
 * Binds supply posts into list rows with a main image, shop logo, shop name, title, distance,
 * relative time and a pinned marker for topped posts. The main image comes from the first photo,
 * or else the first video cover, or else the default icon. A tap opens the supply detail screen
 * with the publish id and the poster's user id.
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
import com.soldanor.gzq.mould.activity.me.SupplyActivityDetails;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.network.HomeSupplyList.HomeSupplyListBean;
import com.soldanor.gzq.mould.util.home.TimeUtils;
import com.shehuan.niv.NiceImageView;

import java.util.List;

/**
 * 描述 供应列表
 */
public class HomeSupplyListAdapter extends BaseAdapter<HomeSupplyListBean.ContentBean> {

    public HomeSupplyListAdapter(@NonNull Context context, @NonNull List<HomeSupplyListBean.ContentBean> beanList, int layoutId) {
        super(context, beanList, layoutId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, HomeSupplyListBean.ContentBean data, int position) {
        NiceImageView imgPhoto = holder.itemView.findViewById(R.id.fragment_history_release_item_location_img_photos); //图片
        NiceImageView imgLogo = holder.itemView.findViewById(R.id.fragment_history_release_item_location_img_logo); //头像
        TextView tvTechName = holder.itemView.findViewById(R.id.fragment_history_release_item_location_tv_tech_name); //店名
        TextView tvTitle = holder.itemView.findViewById(R.id.fragment_history_release_item_location_tv_title); //内容
        TextView tvDistance = holder.itemView.findViewById(R.id.fragment_history_release_item_location_tv_distance); //距离
        TextView tvTime = holder.itemView.findViewById(R.id.fragment_history_release_item_location_tv_time); //时间
        ImageView imageView = holder.itemView.findViewById(R.id.iv_flag);
        LinearLayout linearLayout = holder.itemView.findViewById(R.id.ll_location);

        tvTime.setText(TimeUtils.formatSomeAgoTwo(data.getCreateTime()));
        if (!"".equals(imgLogo)) {
            Glide.with(mContext).load(data.getTechLogo()).into(imgLogo);
        }

        // The first branch covers the case where both fields are empty. The second is taken
        // whenever photos exist, so photos beat video covers. The last branch therefore runs only
        // when photos are empty and a video cover is present.
        if (TextUtils.isEmpty(data.getSupplyPhotos()) && TextUtils.isEmpty(data.getSupplyFirstVideoPhotos())) {
            Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(imgPhoto);
        } else if (!TextUtils.isEmpty(data.getSupplyPhotos())) { //判断有图片还是视频封面
            // For a list such as "p1.jpg,p2.jpg", index 0 gives p1.jpg as the thumbnail.
            String[] strings = data.getSupplyPhotos().split(",");
            Glide.with(mContext).load(strings[0]).into(imgPhoto);
        } else {
            String[] strings = data.getSupplyFirstVideoPhotos().split(",");
            Glide.with(mContext).load(strings[0]).into(imgPhoto);
        }

        // The "" + prefix makes a null shop name display as the text "null" rather than clearing
        // the view.
        tvTechName.setText("" + data.getTechName());
        tvTitle.setText(data.getSupplyTitle());
        // Same conversion as the other lists: 1534 gives round(153.4) = 153, then /100d =
        // "1.53km". Values of 1000 or less stay in metres rounded to two decimals.
        if (data.getDistance() > 1000d) {
            tvDistance.setText((Math.round(data.getDistance() / 10) / 100d) + "km");
        } else {
            tvDistance.setText((Math.round(data.getDistance() * 100) / 100d) + "m");
        }
        if (data.isIsTopping()) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.icon_top);
        } else {
            imageView.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the history list, this also passes `user_id`, so the detail screen
                // receives both extras from this entry point.
                mContext.startActivity(new Intent(mContext, SupplyActivityDetails.class)
                        .putExtra("id", data.getPublishId())
                        .putExtra("user_id", data.getUserId()));
            }
        });
    }
}
