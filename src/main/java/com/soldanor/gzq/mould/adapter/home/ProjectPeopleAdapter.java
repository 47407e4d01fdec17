package com.soldanor.gzq.mould.adapter.home;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.bean.home.ProjectDetailBean;
import com.shehuan.niv.NiceImageView;

import java.util.List;

/**
 * Shows each comment's nickname, content and avatar.
 */
public class ProjectPeopleAdapter extends BaseQuickAdapter<ProjectDetailBean.CommentVosBean, BaseViewHolder> {

    public ProjectPeopleAdapter(int layoutResId, @Nullable List<ProjectDetailBean.CommentVosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectDetailBean.CommentVosBean item) {
        // Null fields are cleared so a recycled row does not show the previous item's values.
        if (item.getNickname() != null) {
            helper.setText(R.id.tv_name, item.getNickname());
        } else {
            helper.setText(R.id.tv_name, "");
        }

        if (item.getContent() != null) {
            helper.setText(R.id.tv_company, item.getContent() + "");
        } else {
            helper.setText(R.id.tv_company, "");
        }

        NiceImageView avatar = helper.getView(R.id.iv_head);
        // A null avatar makes Glide cancel any earlier request and clear the image.
        Glide.with(mContext).load(item.getAvatar()).into(avatar);

    }
}
