/*
 * Binds rows of followed accounts. For each row it branches on data.getType() across five kinds,
 * which take the name, picture, subtitle and detail screen from different places. Every view is
 * blanked first. A branch fills the views only when both the nested data and the user info are
 * present. The expert, VIP and designer badges come from user-info flags being above zero. A row
 * tap opens a type-specific detail activity. The follow button passes the user id, the type and
 * the target id to the AttentionCallBack supplied at construction.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.home.CompanyDetailsActivity;
import com.soldanor.gzq.mould.activity.home.DesignDetailsDataActivity;
import com.soldanor.gzq.mould.activity.home.ExpertDetailsDataActivity;
import com.soldanor.gzq.mould.activity.home.PersonalDetailsDataActivity;
import com.soldanor.gzq.mould.bean.my.NewMyFollowBean;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class MyFollowListAdapter extends BaseQuickAdapter<NewMyFollowBean.ContentBean, BaseViewHolder> {
    /**
     * Called on each follow-button tap whose row has user info; it is not checked for null before
     * use.
     */
    AttentionCallBack attentionCallBack;

    public MyFollowListAdapter(int layoutResId, @Nullable List<NewMyFollowBean.ContentBean> data, AttentionCallBack attentionCallBack) {
        super(layoutResId, data);
        this.attentionCallBack = attentionCallBack;
    }

    public interface AttentionCallBack {
        /**
         * userId comes from the nested user info, type is the row's kind code, and touserId is the
         * row's own target id passed through String.valueOf.
         */
        void onAttentionCallBack(String userId, int type, String touserId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewMyFollowBean.ContentBean data) {
        NiceImageView accountImg = helper.itemView.findViewById(R.id.item_my_follow_img_icon);
        ImageView zhuanImg = helper.itemView.findViewById(R.id.item_my_follow_img_zhuan);
        ImageView vipImg = helper.itemView.findViewById(R.id.item_my_follow_img_v);
        ImageView designerImg = helper.itemView.findViewById(R.id.item_my_follow_img_designer);
        TextView nameTv = helper.itemView.findViewById(R.id.item_my_follow_tv_nickname);
        TextView fansTv = helper.itemView.findViewById(R.id.item_my_follow_tv_number);
        TextView skill = helper.itemView.findViewById(R.id.item_my_follow_tv_content);
        TextView followTv = helper.itemView.findViewById(R.id.item_my_follow_tv_follow);


        // Views are only set inside the null checks, so they are reset first; otherwise a recycled
        // row whose data is missing would keep the text and badges from an earlier bind.
        fansTv.setText("");
        nameTv.setText("");
        skill.setText("");
        // Loading a null model into the view cancels any earlier Glide request on it, so a
        // recycled row does not briefly show another account's picture.
        Glide.with(mContext).load((String) null).into(accountImg);
        zhuanImg.setVisibility(View.GONE);
        vipImg.setVisibility(View.GONE);
        designerImg.setVisibility(View.GONE);
        // Any type code outside 1 to 5 leaves the row blank and does not change the row's click
        // listener.
        if (data.getType() == 1) {
            //专家
            if (data.getData().getData() != null && data.getData().getUserInfo() != null) {
                // The count is concatenated with an empty string only to turn it into text.
                fansTv.setText(data.getData().getData().getFans() + "");
                nameTv.setText(data.getData().getUserInfo().getNickname());
                Glide.with(mContext).load(data.getData().getUserInfo().getAvatar()).into(accountImg);
                skill.setText("擅长：" + data.getData().getData().getProfessionalSkill());
                // Each flag is compared with zero, so any positive value shows the badge.
                if (data.getData().getUserInfo().getIsExpert() > 0) {
                    zhuanImg.setVisibility(View.VISIBLE);
                } else {
                    zhuanImg.setVisibility(View.GONE);
                }

                if (data.getData().getUserInfo().getIsVip() > 0) {
                    vipImg.setVisibility(View.VISIBLE);
                } else {
                    vipImg.setVisibility(View.GONE);
                }

                if (data.getData().getUserInfo().getIsDesigner() > 0) {
                    designerImg.setVisibility(View.VISIBLE);
                } else {
                    designerImg.setVisibility(View.GONE);
                }
                // The listener is registered only when the nested data exists, because onClick
                // reads its id with no check.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 1 is the only branch that sends two extras: the nested data id and
                        // touserId.
                        mContext.startActivity(new Intent().putExtra("id", data.getData().getData().getId()).putExtra("toUserId",data.getTouserId()).setClass(mContext, ExpertDetailsDataActivity.class));
                    }
                });

            } else {
                // Removing the listener stops a recycled row from keeping a tap target from an
                // earlier bind.
                helper.itemView.setOnClickListener(null);
            }
        } else if (data.getType() == 2) {
            //设计
            if (data.getData().getData() != null && data.getData().getUserInfo() != null) {
                fansTv.setText(data.getData().getData().getFans() + "");
                nameTv.setText(data.getData().getUserInfo().getNickname());
                Glide.with(mContext).load(data.getData().getData().getLogo()).into(accountImg);
                skill.setText("擅长：" + data.getData().getData().getSkill());
                if (data.getData().getUserInfo().getIsExpert() > 0) {
                    zhuanImg.setVisibility(View.VISIBLE);
                } else {
                    zhuanImg.setVisibility(View.GONE);
                }

                if (data.getData().getUserInfo().getIsVip() > 0) {
                    vipImg.setVisibility(View.VISIBLE);
                } else {
                    vipImg.setVisibility(View.GONE);
                }

                if (data.getData().getUserInfo().getIsDesigner() > 0) {
                    designerImg.setVisibility(View.VISIBLE);
                } else {
                    designerImg.setVisibility(View.GONE);
                }

            }
            // The listener for types 2 to 5 is set even when the nested data is null, so it
            // checks that data before use.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getData().getData() == null) return;
                    mContext.startActivity(new Intent().putExtra("id", data.getData().getData().getId()).setClass(mContext, DesignDetailsDataActivity.class));
                }
            });

        } else if (data.getType() == 3) {
            // Type 3 shows the business text without a prefix.
            if (data.getData().getData() != null && data.getData().getUserInfo() != null) {
                fansTv.setText(data.getData().getData().getFans() + "");
                nameTv.setText(data.getData().getUserInfo().getNickname());
                Glide.with(mContext).load(data.getData().getUserInfo().getAvatar()).into(accountImg);
                skill.setText(data.getData().getData().getBusiness());
                if (data.getData().getUserInfo().getIsExpert() > 0) {
                    zhuanImg.setVisibility(View.VISIBLE);
                } else {
                    zhuanImg.setVisibility(View.GONE);
                }

                if (data.getData().getUserInfo().getIsVip() > 0) {
                    vipImg.setVisibility(View.VISIBLE);
                } else {
                    vipImg.setVisibility(View.GONE);
                }

                if (data.getData().getUserInfo().getIsDesigner() > 0) {
                    designerImg.setVisibility(View.VISIBLE);
                } else {
                    designerImg.setVisibility(View.GONE);
                }

            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The guard checks user info rather than the nested data, because only the
                    // user id is read before opening company details.
                    if (data.getData().getUserInfo() == null) return;
                    mContext.startActivity(new Intent().putExtra("id", data.getData().getUserInfo().getUserId()).setClass(mContext, CompanyDetailsActivity.class));
                }
            });
        } else if (data.getType() == 4) {
            //工厂
            if (data.getData().getData() != null && data.getData().getUserInfo() != null) {
                fansTv.setText(data.getData().getData().getFans() + "");
                nameTv.setText(data.getData().getData().getTechName());
                Glide.with(mContext).load(data.getData().getData().getLogo()).into(accountImg);
                skill.setText(data.getData().getData().getBusiness());
                if (data.getData().getUserInfo().getIsExpert() > 0) {
                    zhuanImg.setVisibility(View.VISIBLE);
                } else {
                    zhuanImg.setVisibility(View.GONE);
                }

                if (data.getData().getUserInfo().getIsVip() > 0) {
                    vipImg.setVisibility(View.VISIBLE);
                } else {
                    vipImg.setVisibility(View.GONE);
                }

                if (data.getData().getUserInfo().getIsDesigner() > 0) {
                    designerImg.setVisibility(View.VISIBLE);
                } else {
                    designerImg.setVisibility(View.GONE);
                }
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same guard as type 3, for the same reason: only user info is read here.
                    if (data.getData().getUserInfo() == null) return;
                    mContext.startActivity(new Intent().putExtra("id", data.getData().getUserInfo().getUserId()).setClass(mContext, CompanyDetailsActivity.class));
                }
            });
        } else if (data.getType() == 5) {
            // Type 5 takes its nickname and avatar from the nested data and opens
            // PersonalDetailsDataActivity.
            if (data.getData().getData() != null && data.getData().getUserInfo() != null) {
                fansTv.setText(data.getData().getData().getFans() + "");
                nameTv.setText(data.getData().getData().getNickname());
                Glide.with(mContext).load(data.getData().getData().getAvatar()).into(accountImg);
                // This is the only branch whose subtitle comes from the row itself rather than
                // from the nested data.
                skill.setText(data.getTypeTitle());
                if (data.getData().getUserInfo().getIsExpert() > 0) {
                    zhuanImg.setVisibility(View.VISIBLE);
                } else {
                    zhuanImg.setVisibility(View.GONE);
                }

                if (data.getData().getUserInfo().getIsVip() > 0) {
                    vipImg.setVisibility(View.VISIBLE);
                } else {
                    vipImg.setVisibility(View.GONE);
                }

                if (data.getData().getUserInfo().getIsDesigner() > 0) {
                    designerImg.setVisibility(View.VISIBLE);
                } else {
                    designerImg.setVisibility(View.GONE);
                }
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getData().getUserInfo() == null) return;
                    mContext.startActivity(new Intent().putExtra("id", data.getData().getUserInfo().getUserId()).setClass(mContext, PersonalDetailsDataActivity.class));
                }
            });
        }

        // This listener is set for every type. Because of the chain of null checks, a tap does
        // nothing when the nested data or the user info is missing.
        followTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data != null) {
                    if (data.getData() != null) {
                        if (data.getData().getUserInfo() != null) {
                            // The type is passed unchanged, so the receiver can tell the five
                            // kinds apart; touserId arrives as text.
                            attentionCallBack.onAttentionCallBack(data.getData().getUserInfo().getUserId(), data.getType(), String.valueOf(data.getTouserId()));
                        }
                    }
                }

            }
        });
    }
}
