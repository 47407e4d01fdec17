/*
 * Binds text articles into list rows with a thumbnail, title, creation time, and view, collection
 * and share counts. A pinned marker appears for topped articles. Tapping a row opens the article
 * detail screen with its publish id as text.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.home.SkillDataDetailActivity;
import com.soldanor.gzq.mould.bean.home.SkillInfoBean;
import com.shehuan.niv.NiceImageView;

import java.util.List;

/**
 * 描述 文字数据
 */
public class HomeSkillTextListAdapter extends BaseQuickAdapter<SkillInfoBean.ContentBean, BaseViewHolder> {

    public HomeSkillTextListAdapter(int layoutResId, @Nullable List<SkillInfoBean.ContentBean> beanList) {
        super(layoutResId, beanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillInfoBean.ContentBean data) {

        NiceImageView imageLogo = helper.itemView.findViewById(R.id.niv_item_demand); //logo
        TextView tvTitle = helper.itemView.findViewById(R.id.item_skill_data_tv_title); //标题
        TextView tvTime = helper.itemView.findViewById(R.id.item_skill_data_tv_time);
        TextView tvSeeNum = helper.itemView.findViewById(R.id.item_skill_data_tv_see_num); //观看数
        TextView tvCollectionNum = helper.itemView.findViewById(R.id.item_skill_data_tv_collection_num); //收藏数
        TextView tvShareNum = helper.itemView.findViewById(R.id.item_skill_data_tv_share_num); //分享数

        ImageView imageView = helper.itemView.findViewById(R.id.iv_flag);

        // `infoPhotos` holds comma-separated image URLs, and only the first one is used as the
        // thumbnail. With no photos the default icon is loaded, so a recycled row does not keep an
        // old image.
        if (TextUtils.isEmpty(data.getInfoPhotos())) {
            Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(imageLogo);
        } else {
            String[] photo = data.getInfoPhotos().split(",");
            Glide.with(mContext).load(photo[0]).into(imageLogo);
        }

        if (data.isIsTopping()) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

        tvTitle.setText(data.getInfoTitle());
        // The "" + prefix turns each value into a String, so setText gets a CharSequence rather
        // than an int resource id. The creation time is shown as stored, not passed through
        // TimeUtils as the other lists do.
        tvTime.setText("" + data.getCreateTime());
        tvSeeNum.setText("" + data.getSeeNum());
        tvCollectionNum.setText("" + data.getCollectionNum());
        tvShareNum.setText("" + data.getShareNum());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The publish id is sent as a String under `publishId`, so the detail screen must
                // read it as a string extra.
                mContext.startActivity(new Intent()
                        .putExtra("publishId", "" + data.getPublishId())
                        .setClass(mContext, SkillDataDetailActivity.class));
            }
        });
    }
}
