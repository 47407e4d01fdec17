/*
 * Fills a row for each company entry with its tech name, city, business text and two counters,
 * loads its logo with Glide, and opens CompanyDetailActivity for the entry's user when the row is
 * tapped.
 */
package com.soldanor.gzq.mould.adapter.home;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.home.CompanyDetailActivity;
import com.soldanor.gzq.mould.bean.home.CompanyListBean;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class CompanyListAdapter extends BaseQuickAdapter<CompanyListBean.ContentBean, BaseViewHolder> {
    public CompanyListAdapter(int layoutResId, @Nullable List<CompanyListBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyListBean.ContentBean item) {
        helper.setText(R.id.tv_tech, item.getTechName());
        helper.setText(R.id.tv_city, item.getCity());
        // Both counters are concatenated with an empty string so they reach setText as text rather
        // than being taken as string resource IDs.
        helper.setText(R.id.tv_project, item.getTotal() + "");
        helper.setText(R.id.tv_deal, item.getLately() + "");
        helper.setText(R.id.tv_business, item.getBusiness());

        final NiceImageView headerImg = (NiceImageView) helper.getView(R.id.iv_head);
        // Loading into the same view replaces any earlier Glide request on it, so a recycled row
        // does not keep the previous company's logo.
        Glide.with(mContext).load(item.getTechLogo()).into(headerImg);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // userId is sent as a String extra, so the detail screen has to read "userId" as a
                // string.
                mContext.startActivity(new Intent().putExtra("userId", item.getUserId() + "").setClass(mContext, CompanyDetailActivity.class));
            }
        });
    }
}
