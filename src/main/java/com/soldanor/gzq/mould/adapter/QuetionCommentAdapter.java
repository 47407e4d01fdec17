/*
 * Binds the comments on a question to rows with avatar, nickname, content, relative time and reply
 * count. Taps on parts of a row either open other activities (the replies, the commenter's
 * profile) or call back through CommentCallBack to reply, reward or delete. rewardId, given at
 * construction, decides for every row whether the reward icon is active. receiverId is compared
 * with the stored userId, so only that user's reward taps reach the callback. userId is read from
 * Hawk on each bind and gates the delete view on long press.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.home.PersonalDetailsDataActivity;
import com.soldanor.gzq.mould.activity.home.SeeReplyActivity;
import com.soldanor.gzq.mould.bean.home.CommentBean;
import com.soldanor.gzq.mould.util.CommonUtil;
import com.soldanor.gzq.mould.util.home.TimeUtils;
import com.orhanobut.hawk.Hawk;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class QuetionCommentAdapter extends BaseQuickAdapter<CommentBean.ContentBean, BaseViewHolder> {
    /**
     * Called from three listeners without a null check, so it must be supplied.
     */
    CommentCallBack callBack;
    String rewardId = "";
    String receiverId = "";
    /**
     * A field rather than a local, so once set it keeps its last value for later binds even if
     * Hawk no longer holds a usable id; it starts empty, which matches no non-empty commenter id.
     */
    String userId = "";

    public QuetionCommentAdapter(int layoutResId, @Nullable List<CommentBean.ContentBean> data,
                                 CommentCallBack callBack, String rewardId, String receiverId) {
        super(layoutResId, data);
        this.callBack = callBack;
        this.rewardId = rewardId;
        this.receiverId = receiverId;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentBean.ContentBean data) {
        NiceImageView icon = holder.itemView.findViewById(R.id.item_group_comment_img_avatar);
        LinearLayout layout = holder.itemView.findViewById(R.id.item_group_comment_layout_total);
        TextView nickName = holder.itemView.findViewById(R.id.item_group_comment_tv_nickname);
        TextView content = holder.itemView.findViewById(R.id.item_group_comment_tv_content);
        TextView reply = holder.itemView.findViewById(R.id.item_group_comment_tv_replySum);
        TextView time = holder.itemView.findViewById(R.id.item_group_comment_tv_createTime);
        TextView huifu_nick = holder.itemView.findViewById(R.id.item_group_comment_tv_huifu_nickname);
        TextView item_comment = holder.itemView.findViewById(R.id.item_group_comment_img_item_comment);  //评论图标

        // Solid colours show while loading (black), when loading fails (blue) and when the avatar
        // model is null (red, Glide's fallback).
        RequestOptions options = new RequestOptions()
                .placeholder(new ColorDrawable(Color.BLACK))
                .error(new ColorDrawable(Color.BLUE))
                .fallback(new ColorDrawable(Color.RED));
        Glide.with(mContext).load(data.getFromAvatar()).apply(options).into(icon);

        nickName.setText(data.getFromUidNickname());
        content.setText(data.getContent());
        // Concatenating with "" turns a null reply name into the text "null" rather than passing
        // null to setText.
        huifu_nick.setText(data.getReplyFirstName() + "");
        time.setText(TimeUtils.formatSomeAgoTwo(data.getCreateTime()));

        reply.setText("共" + data.getReplyNum() + "条回复>");
        // The reply block appears only when there is at least one reply, e.g. a count of 0 hides
        // it; the count text above is set either way.
        if (Integer.valueOf(data.getReplyNum()) > 0) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
        //点击共x条回复跳转页面
        reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, SeeReplyActivity.class)
                        .putExtra("avatar", data.getFromAvatar())
                        .putExtra("nickname", data.getFromUidNickname())
                        .putExtra("time", data.getCreateTime())
                        .putExtra("content", data.getContent())
                        .putExtra("commentId", data.getId())
                        .putExtra("fromUid", data.getFromUid())
                );
            }
        });
        //点击评论图气泡标
        item_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onCommentCallBack(data.getId(), data.getFromUidNickname());
            }
        });
        //点击打赏
        holder.getView(R.id.iv_reward_money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only when the stored userId equals receiverId does the tap reach
                // onRewardCallBack with the commenter's uid; anyone else gets a toast instead.
                if (receiverId.equals(Hawk.get("userId"))) {
                    callBack.onRewardCallBack(data.getFromUid());
                }else{
                    Toast.makeText(mContext,"提问者才可以打赏优质回答",Toast.LENGTH_SHORT).show();
                }
            }
        });
        ImageView ivRewardMoney = holder.itemView.findViewById(R.id.iv_reward_money);
        // These calls run after the click listener above is attached, so setClickable(false) is
        // the final state; attaching a listener afterwards would make the icon clickable again.
        if (CommonUtil.isEmpty(rewardId)) {//所有人都可以点击
            ivRewardMoney.setImageResource(R.drawable.icon_money_red);
            ivRewardMoney.setClickable(true);
        } else {
            // A "0" and any other non-empty rewardId give the same grey, non-clickable icon; only
            // an empty rewardId leaves the red, clickable one.
            if (CommonUtil.equals(rewardId, "0")) {  //按钮不能被点击
                ivRewardMoney.setImageResource(R.drawable.icon_money_gray);
                ivRewardMoney.setClickable(false);
            } else {
                ivRewardMoney.setImageResource(R.drawable.icon_money_gray);
                ivRewardMoney.setClickable(false);
            }
        }
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent()
                        .putExtra("id", data.getFromUid())
                        .setClass(mContext, PersonalDetailsDataActivity.class)
                );
            }
        });
        // Skips a stored id that is absent, empty or the literal string "null".
        if (!"null".equals(Hawk.get("userId"))
                && !"".equals(Hawk.get("userId"))
                && Hawk.get("userId") != null) {
            userId = Hawk.get("userId");
        }
        holder.getView(R.id.tv_delete).setVisibility(View.GONE);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (userId.equals(data.getFromUid())) {
                    holder.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
                }
                // The delete view appears only on the signed-in user's own comment; returning
                // false leaves the long press unconsumed.
                return false;
            }
        });
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.deleteCallBack("" + data.getId());
            }
        });
    }

    public interface CommentCallBack {
        void onCommentCallBack(int commentId, String nickName);

        void onRewardCallBack(String uid);
        void deleteCallBack(String id);
    }
}
