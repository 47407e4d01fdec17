/*
 * Renders designer entries as rows with a label icon, avatar, title, name, follower count and a
 * follow label. The follow label reports taps to the caller's AttentionCallBack, and a tap
 * elsewhere on the row opens DesignDetailsDataActivity for that designer. The adapter only
 * displays the attention flag it is given; the label changes only after the caller updates the
 * entry and the row is bound again.
 */
package com.soldanor.gzq.mould.adapter.home;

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
import com.soldanor.gzq.mould.activity.home.DesignDetailsDataActivity;
import com.soldanor.gzq.mould.bean.home.DesignBean;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class DesignerAdapter extends BaseQuickAdapter<DesignBean.ContentBean, BaseViewHolder> {

    /**
     * Must be non-null, because the follow label's click handler calls it without a check.
     */
    AttentionCallBack attentionCallBack;

    public DesignerAdapter(int layoutResId, @Nullable List<DesignBean.ContentBean> data, AttentionCallBack attentionCallBack) {
        super(layoutResId, data);
        this.attentionCallBack = attentionCallBack;
    }


    @Override
    protected void convert(BaseViewHolder helper, final DesignBean.ContentBean data) {
        ImageView ivLabel = helper.itemView.findViewById(R.id.iv_label);
        NiceImageView ivIcon = helper.itemView.findViewById(R.id.item_channel_img_icon);
        TextView tvNickname = helper.itemView.findViewById(R.id.item_channel_tv_nickname);
        TextView tvAttentionNum = helper.itemView.findViewById(R.id.item_channel_tv_attention_num);
        TextView tvRechange = helper.itemView.findViewById(R.id.tv_rechange);

        ivLabel.setImageResource(R.mipmap.icon_design);
        // A null or empty title shows the bare "设计师" label; otherwise the title is prefixed, so
        // "Senior" becomes "Senior设计师".
        if (data.getTitle() == null || "".equals(data.getTitle())) {
            helper.setText(R.id.tv_expert_type, "设计师");
        } else {
            helper.setText(R.id.tv_expert_type, data.getTitle() + "设计师");
        }

        // Missing logos fall back to the bundled default icon, so a recycled row does not keep the
        // previous designer's picture.
        if (TextUtils.isEmpty(data.getLogo())) {
            Glide.with(mContext).load(R.mipmap.ic_base_default_icon).into(ivIcon);
        } else {
            Glide.with(mContext).load(data.getLogo()).into(ivIcon);
        }

        if (data.isIsAttention()) {
            tvRechange.setText("已关注");
        } else {
            tvRechange.setText("关注");
        }

        tvNickname.setText(data.getName());
        tvAttentionNum.setText(data.getFans() + "人关注");
        tvRechange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the user ID, the attention flag stored on the entry at the moment of the
                // tap, and the designer ID converted to text.
                attentionCallBack.onAttentionCallBack(data.getUserId(), data.isIsAttention(), String.valueOf(data.getDesignerId()));
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent().putExtra("id", data.getDesignerId()).setClass(mContext, DesignDetailsDataActivity.class));
            }
        });
    }

    /**
     * isFocus carries the entry's current attention flag, so the implementer can tell whether the
     * designer is already followed.
     */
    public interface AttentionCallBack {
        void onAttentionCallBack(String attendId, boolean isFocus, String id);
    }
}
