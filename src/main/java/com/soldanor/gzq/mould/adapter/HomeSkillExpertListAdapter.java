/*
 * Shows experts in a list, each row with an avatar, nickname, "<title>专家" label, fan count and a
 * follow button whose text reflects the current follow state. Tapping the button hands the
 * expert's user id, follow flag and record id to the callback given at construction. Tapping
 * anywhere else on the row opens the expert detail screen.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.home.ExpertDetailsDataActivity;
import com.soldanor.gzq.mould.network.GetExpertsList.GetExpertsListBean;
import com.shehuan.niv.NiceImageView;

import java.util.List;

/**
 * 描述 专家风采
 */
public class HomeSkillExpertListAdapter extends BaseQuickAdapter<GetExpertsListBean.ContentBean, BaseViewHolder> {
    /**
     * Receives follow-button taps. It must be set before any button is tapped, since the click
     * handler calls it without a check.
     */
    AttentionCallBack attentionCallBack;

    public HomeSkillExpertListAdapter(int layoutResId, @Nullable List<GetExpertsListBean.ContentBean> data, AttentionCallBack callBack) {
        super(layoutResId, data);
        this.attentionCallBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetExpertsListBean.ContentBean data) {

        NiceImageView niceImageView = helper.itemView.findViewById(R.id.item_channel_img_icon); //头像
        TextView tvNickname = helper.itemView.findViewById(R.id.item_channel_tv_nickname); //昵称
        TextView tvAttentionNum = helper.itemView.findViewById(R.id.item_channel_tv_attention_num); //关注数
        TextView tvReChange = helper.itemView.findViewById(R.id.tv_rechange); //关注按钮

        // A null or empty title falls back to the bare "专家" label rather than printing "null专家".
        if (data.getTitle() != null && !"".equals(data.getTitle())) {
            helper.setText(R.id.tv_expert_type, data.getTitle() + "专家");
        } else {
            helper.setText(R.id.tv_expert_type, "专家");
        }

        if (TextUtils.isEmpty(data.getAvatar())) {
            Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(niceImageView);
        } else {
            Glide.with(mContext).load(data.getAvatar()).into(niceImageView);
        }

        // Only a value of exactly 1 shows the followed text; 0 or any other value shows the follow
        // prompt.
        if (data.getRelationShip() == 1) {//关注或已关注  0：未关注 1：已关注
            tvReChange.setText("已关注");
        } else {
            tvReChange.setText("关注");
        }

        tvNickname.setText(data.getNickname());
        tvAttentionNum.setText(data.getFans() + "人关注");

        // The adapter never changes the follow state itself. The button text changes only after
        // the data is updated and the row is bound again.
        tvReChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arguments go in the interface's order: user id as `objId`, the follow flag as
                // "0" or "1" text, and the record id as text.
                attentionCallBack.onAttentionCallBack(data.getUserId(), String.valueOf(data.getRelationShip()), String.valueOf(data.getId()));
            }
        });


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `id` is put as its raw type, while `toUserId` is converted to a String first, so
                // the detail screen must read the two extras with matching types.
                mContext.startActivity(new Intent()
                        .putExtra("id", data.getId())
                        .putExtra("toUserId", String.valueOf(data.getUserId()))
                        .setClass(mContext, ExpertDetailsDataActivity.class));
            }
        });
    }

    /**
     * Implemented by the list's host to run the follow or unfollow request for the tapped expert.
     */
    public interface AttentionCallBack {
        void onAttentionCallBack(String objId, String flag, String s);
    }
}
