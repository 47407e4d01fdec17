/*
 * Binds a supply post's history entries into rows with a main image, shop logo, shop name, title,
 * distance and relative time. The main image comes from the post's photos, or else its first video
 * cover, or else the default icon. Tapping a row opens the supply detail screen by publish id.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.me.SupplyActivityDetails;
import com.soldanor.gzq.mould.bean.home.SupplyHistoryBean;
import com.soldanor.gzq.mould.util.CommonUtil;
import com.soldanor.gzq.mould.util.home.TimeUtils;
import com.shehuan.niv.NiceImageView;

import java.util.List;

/**
 * 描述 供应详情历史记录列表
 */
public class HomeSupplyDetailsHistoryListAdapter extends BaseQuickAdapter<SupplyHistoryBean.ContentBean, BaseViewHolder> {
    double longitude;
    double latitude;

    public HomeSupplyDetailsHistoryListAdapter(int layoutResId, @Nullable List<SupplyHistoryBean.ContentBean> data) {
        // No coordinates are set here; the displayed distance comes from each entry's own value.
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplyHistoryBean.ContentBean data) {
        NiceImageView niceImageView = helper.itemView.findViewById(R.id.activity_supply_details_history_list_item_img_photos);
        NiceImageView niceImageView1 = helper.itemView.findViewById(R.id.activity_supply_details_history_list_item_img_logo);
        TextView tvTechName = helper.itemView.findViewById(R.id.activity_supply_details_history_list_item_tv_tech_name);
        TextView tvTitle = helper.itemView.findViewById(R.id.activity_supply_details_history_list_item_tv_title);
        TextView tvDistance = helper.itemView.findViewById(R.id.activity_supply_details_history_list_item_tv_distance);
        TextView tvTime = helper.itemView.findViewById(R.id.activity_supply_details_history_list_item_tv_time);
        // Photos take priority over video covers, so an entry with both shows its first photo.
        if (!CommonUtil.isEmpty(data.getSupplyPhotos())) { //图片
            // Splitting only when a comma is present gives the same first URL as splitting always
            // would: "a.jpg" loads as is, and "a.jpg,b.jpg" loads a.jpg.
            if (data.getSupplyPhotos().contains(",")) {
                String[] urls = data.getSupplyPhotos().split(",");
                Glide.with(mContext).load(urls[0]).into(niceImageView);
            } else {
                Glide.with(mContext).load(data.getSupplyPhotos()).into(niceImageView);
            }

        } else if (!CommonUtil.isEmpty(data.getSupplyFirstVideoPhotos())) {//第一个视频
            if (data.getSupplyFirstVideoPhotos().contains(",")) { //多个封面时取第一张
                String[] urls = data.getSupplyFirstVideoPhotos().split(",");
                Glide.with(mContext).load(urls[0]).into(niceImageView);
            } else {
                Glide.with(mContext).load(data.getSupplyFirstVideoPhotos()).into(niceImageView);
            }

        } else {
            Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(niceImageView);
        }

        // The logo is loaded with no empty-value fallback, unlike the main image.
        Glide.with(mContext).load(data.getTechLogo()).into(niceImageView1);
        tvTechName.setText(data.getTechName());
        tvTitle.setText(data.getSupplyTitle());
        // Above 1000 the value is shown in km, e.g. 2468 gives round(246.8) = 247, then /100d =
        // "2.47km". Up to 1000 it is shown in metres with at most two decimals, so 1000 itself
        // prints "1000.0m".
        if (data.getDistance()>1000){
            tvDistance.setText((Math.round(data.getDistance() / 10)/ 100d) + "km");
        }else{
            tvDistance.setText((Math.round(data.getDistance() * 100)/ 100d) + "m");
        }
        tvTime.setText(TimeUtils.formatSomeAgoTwo(data.getCreateTime()));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only `id` is sent here. The main supply list also sends `user_id` to the same
                // screen.
                mContext.startActivity(new Intent(mContext, SupplyActivityDetails.class).putExtra("id", data.getPublishId()));
            }
        });
    }
}
