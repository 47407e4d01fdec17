/*
 * Binds each invited user into a row that reuses the "my follow" item layout. It shows a logo or
 * avatar, a name and the business text, and hides the count, follow and small-avatar views. A tap
 * opens a company or personal detail screen, chosen by the user's auth value. The adapter keeps
 * its own context field, which both Glide and the click listener read.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.home.CompanyDetailsActivity;
import com.soldanor.gzq.mould.activity.home.PersonalDetailsDataActivity;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.network.InvitedUserList.InvitedUserListBean;
import com.soldanor.gzq.mould.util.CommonUtil;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class InvitedUserListAdapter extends BaseAdapter<InvitedUserListBean.ContentBean> {
    //上下文
    Context mContext;

    public InvitedUserListAdapter(@NonNull Context context, @NonNull List<InvitedUserListBean.ContentBean> listDatas, int layoutId) {
        super(context, listDatas, layoutId);
        // The anonymous click listener and every Glide call below read this class's own field, so
        // it must be set here before any bind.
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, InvitedUserListBean.ContentBean data, int position) {
        Log.d("print-->", "onBindViewHolder: " + data);
        //头像
        NiceImageView itemMyFollowImgIcon = holder.itemView.findViewById(R.id.item_my_follow_img_icon);
        //昵称
        TextView itemMyFollowTvNickname = holder.itemView.findViewById(R.id.item_my_follow_tv_nickname);
        //人数
        TextView itemMyFollowTvNumber = holder.itemView.findViewById(R.id.item_my_follow_tv_number);
        //关注数 = 粉丝数
        TextView itemMyFollowTvFollow = holder.itemView.findViewById(R.id.item_my_follow_tv_follow);
        //左侧小头像
        ImageView itemMyFollowImgIconPeople = holder.itemView.findViewById(R.id.item_my_follow_img_icon_people);
        //内容
        TextView itemMyFollowTvContent = holder.itemView.findViewById(R.id.item_my_follow_tv_content);
        //赚
        ImageView itemMyFollowImgZhuan = holder.getView(R.id.item_my_follow_img_zhuan);
        //设计师
        ImageView itemMyfollowImgDesigner = holder.getView(R.id.item_my_follow_img_designer);
        //企业
        ImageView itemMyFollowImgCompany = holder.getView(R.id.item_my_follow_img_company);
        //个人
        ImageView itemMyFollowImgPerson = holder.getView(R.id.item_my_follow_img_person);
        //黄V
        ImageView itemMyFollowImgV = holder.getView(R.id.item_my_follow_img_v);
        //条目点击跳转
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //企业
                if (data.getIsAuth() == 3) {
                    // Only an auth value of exactly 3 opens the company page. Every other value,
                    // including unknown ones, opens the personal page. Both screens get the user
                    // id under the key "id".
                    mContext.startActivity(new Intent().putExtra("id", data.getUserId()).setClass(mContext, CompanyDetailsActivity.class));
                } else {
                    //个人
                    mContext.startActivity(new Intent().putExtra("id", data.getUserId()).setClass(mContext, PersonalDetailsDataActivity.class));
                }
            }
        });
        // A non-empty tech logo takes priority over the personal avatar. The avatar is loaded only
        // when the logo is empty.
        if (!CommonUtil.isEmpty(data.getTechLogo())) {
            Glide.with(mContext).load(data.getTechLogo()).into(itemMyFollowImgIcon);
        } else {
            Glide.with(mContext).load(data.getAvatar()).into(itemMyFollowImgIcon);
        }
        // The same priority applies to the name: the tech name wins, otherwise the nickname is
        // shown.
        if (!CommonUtil.isEmpty(data.getTechName())) {
            itemMyFollowTvNickname.setText(data.getTechName());
        } else {
            itemMyFollowTvNickname.setText(data.getNickname());
        }
        // These three views are hidden on every bind, so rows in this list never show follower
        // counts or the small left avatar, even though the shared layout contains them.
        itemMyFollowTvNumber.setVisibility(View.GONE);
        itemMyFollowTvFollow.setVisibility(View.GONE);
        itemMyFollowImgIconPeople.setVisibility(View.GONE);
        // The business text is set without an empty check, so each bind overwrites whatever a
        // recycled row showed before.
        itemMyFollowTvContent.setText(data.getBusiness());
    }
}
