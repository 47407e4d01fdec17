/*
 * Binds comment rows: avatar via Glide with solid colour drawables for loading, error and missing
 * cases, commenter name, content, first replier name, formatted time, and a reply counter whose
 * block shows only when there are replies. Three taps lead elsewhere. The counter opens
 * SeeReplyActivity with the comment and its fields. The comment icon reports the comment id and
 * nickname to the CommentCallBack given at construction, so the host can start a reply. The avatar
 * opens a profile screen chosen from the commenter's isAuth, isExpert and isDesigner values.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.home.CompanyDetailsActivity;
import com.soldanor.gzq.mould.activity.home.DesignDetailsDataActivity;
import com.soldanor.gzq.mould.activity.home.ExpertDetailsDataActivity;
import com.soldanor.gzq.mould.activity.home.PersonalDetailsDataActivity;
import com.soldanor.gzq.mould.activity.home.SeeReplyActivity;
import com.soldanor.gzq.mould.bean.home.CommentBean;
import com.soldanor.gzq.mould.util.home.TimeUtils;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class FourLeisureShareDetailsCommentAdapter extends BaseQuickAdapter<CommentBean.ContentBean, BaseViewHolder> {


    /**
     * Supplied by the constructor; within this adapter only the comment icon's listener calls it.
     */
    CommentCallBack callBack;

    public FourLeisureShareDetailsCommentAdapter(int layoutResId, @Nullable List<CommentBean.ContentBean> data, CommentCallBack callBack) {
        super(layoutResId, data);
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentBean.ContentBean data) {
        NiceImageView item_group_comment_img_avatar = holder.itemView.findViewById(R.id.item_group_comment_img_avatar);//评论头像
        LinearLayout layoutTotal = holder.itemView.findViewById(R.id.item_group_comment_layout_total);
        TextView item_group_comment_tv_nickname = holder.itemView.findViewById(R.id.item_group_comment_tv_nickname);//评论昵称
        TextView item_group_comment_tv_content = holder.itemView.findViewById(R.id.item_group_comment_tv_content);//评论内容
        TextView item_group_comment_tv_replySum = holder.itemView.findViewById(R.id.item_group_comment_tv_replySum);////回复条数
        TextView item_group_comment_tv_createTime = holder.itemView.findViewById(R.id.item_group_comment_tv_createTime);////评论时间
        TextView item_group_comment_tv_huifu_nickname = holder.itemView.findViewById(R.id.item_group_comment_tv_huifu_nickname);////回复昵称
        ImageView item_group_comment_img_item_comment = holder.itemView.findViewById(R.id.item_group_comment_img_item_comment);////评论
        // Black shows while loading, blue if the load fails, and red when the avatar URL is null,
        // which is Glide's fallback case.
        RequestOptions options = new RequestOptions()
                .placeholder(new ColorDrawable(Color.BLACK))
                .error(new ColorDrawable(Color.BLUE))
                .fallback(new ColorDrawable(Color.RED));
        Glide.with(mContext).load(data.getFromAvatar()).apply(options).into(item_group_comment_img_avatar);
        item_group_comment_tv_nickname.setText(data.getFromUidNickname());
        item_group_comment_tv_content.setText(data.getContent());
        // String concatenation turns a null first-replier name into the visible text null.
        item_group_comment_tv_huifu_nickname.setText(""+data.getReplyFirstName());
        // The list shows getDisplay() formatted by TimeUtils, while the reply screen below
        // receives createTime unchanged.
        item_group_comment_tv_createTime.setText(TimeUtils.formatSomeAgoTwo(data.getDisplay()));
        item_group_comment_tv_replySum.setText("共"+data.getReplyNum()+"条回复>");
        // Counter text and visibility come from the same replyNum: 0 hides the whole reply block,
        // while 3 shows it reading 共3条回复>.
        if (Integer.valueOf(data.getReplyNum()) > 0) {
            layoutTotal.setVisibility(View.VISIBLE);
        } else {
            layoutTotal.setVisibility(View.GONE);
        }
        item_group_comment_tv_replySum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole comment goes in under "model", alongside separate avatar, nickname,
                // time, content and commentId extras, so SeeReplyActivity can read either form.
                mContext.startActivity(new Intent(mContext, SeeReplyActivity.class)
                        .putExtra("model", data)
                        .putExtra("avatar", data.getFromAvatar())
                        .putExtra("nickname", data.getFromUidNickname())
                        .putExtra("time",data.getCreateTime())
                        .putExtra("content", data.getContent())
                        .putExtra("commentId", data.getId())
                );
            }
        });

        //回复评论的接口
        item_group_comment_img_item_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the comment's id and its author's nickname; the adapter itself sends no
                // reply.
                callBack.onCommentCallBack(data.getId(),data.getFromUidNickname());
            }
        });

        item_group_comment_img_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order of checks decides the target: isAuth 3 wins over the expert and
                // designer flags, so a user with isAuth 3 and isExpert 2 opens
                // CompanyDetailsActivity. Only the expert page receives the user id under
                // "toUserId"; the others get it as "id", and a user matching none of the checks
                // opens PersonalDetailsDataActivity.
                if (data.getIsAuth()==3){
                    mContext.startActivity(new Intent().putExtra("id",data.getFromUid()).setClass(mContext,CompanyDetailsActivity.class));
                }else if (data.getIsExpert()==2){
                    mContext.startActivity(new Intent().putExtra("toUserId",data.getFromUid()).setClass(mContext,ExpertDetailsDataActivity.class));
                }else if (data.getIsDesigner()==2){
                    mContext.startActivity(new Intent().putExtra("id",data.getFromUid()).setClass(mContext,DesignDetailsDataActivity.class));
                }else {
                    mContext.startActivity(new Intent().putExtra("id",data.getFromUid()).setClass(mContext, PersonalDetailsDataActivity.class));
                }
            }
        });
    }

    /**
     * Implementers must provide both overloads, but this adapter calls only the form taking an id
     * and a nickname.
     */
    public interface CommentCallBack{
        void onCommentCallBack(int id,String nickname);
        void onCommentCallBack(int id);
    }

}
