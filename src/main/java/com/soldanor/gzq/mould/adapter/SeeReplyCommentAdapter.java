/*
 * Binds one reply row in a comment thread. It loads the sender's avatar with Glide and shows the
 * nickname, a relative creation time and the reply text, with a highlighted @nickname when the
 * reply targets someone. The comment icon and the delete view report back through the
 * host-supplied CommentCallBack. The avatar click opens one of four profile screens, picked from
 * the sender's flags. A long press reveals the delete view only when the user id stored in Hawk
 * equals the sender's id.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.soldanor.gzq.mould.network.CommentReplyList.CommentReplyListBean;
import com.soldanor.gzq.mould.util.home.TimeUtils;
import com.orhanobut.hawk.Hawk;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class SeeReplyCommentAdapter extends BaseQuickAdapter<CommentReplyListBean.ContentBean, BaseViewHolder> {
    /**
     * Receives both the reply-target and delete events; it is used without a null check, so the
     * caller must pass a non-null callback.
     */
    CommentCallBack callBack;

    public SeeReplyCommentAdapter(int layoutResId, @Nullable List<CommentReplyListBean.ContentBean> data,CommentCallBack callBack) {
        super(layoutResId, data);
        this.callBack=callBack;
    }

    /**
     * Shared by every row and only overwritten when Hawk holds a usable id. A value read while
     * binding one row therefore stays for later rows, and it remains empty when no id was ever
     * stored.
     */
    String userId="";
    @Override
    protected void convert(BaseViewHolder helper, final CommentReplyListBean.ContentBean item) {
        NiceImageView img_avatar;
        TextView tv_nickname, tv_time, tv_content;
        ImageView img_comment;

        img_avatar = (NiceImageView) helper.itemView.findViewById(R.id.item_comment_reply_img_avatar);
        tv_nickname = (TextView) helper.itemView.findViewById(R.id.item_comment_reply_tv_nickname);
        tv_time = (TextView) helper.itemView.findViewById(R.id.item_comment_reply_tv_time);
        tv_content = (TextView) helper.itemView.findViewById(R.id.item_comment_reply_tv_content);
        img_comment = (ImageView) helper.itemView.findViewById(R.id.item_comment_reply_img_comment);
        // Black shows while the avatar loads, blue when loading fails, and red when the avatar
        // value itself is null.
        RequestOptions options = new RequestOptions()
                .placeholder(new ColorDrawable(Color.BLACK))
                .error(new ColorDrawable(Color.BLUE))
                .fallback(new ColorDrawable(Color.RED));
        Glide.with(mContext).load(item.getFromAvatar()).apply(options).into(img_avatar);
        tv_nickname.setText(item.getFromUidNickname());
        tv_time.setText(TimeUtils.formatSomeAgoTwo(item.getCreateTime()));

        // With replyNickname "Ann" and content "hi", the text becomes the reply label, then "@Ann"
        // in #2D88F8, then ": hi". Without a reply target, only the raw content is shown.
        if (TextUtils.isEmpty(item.getReplyNickname())) {
            tv_content.setText(item.getContent());
        } else {
            tv_content.setText(Html.fromHtml("回复<font color='#2D88F8'>@" + item.getReplyNickname() + "</font>: " + item.getContent()));
        }

        img_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the sender's toUid so the host can aim its next reply at that user.
                callBack.onCommentCallBack(item.getToUid());
            }
        });

        // The literal-first equals calls tolerate a null value, so all three checks run without
        // throwing before userId is replaced.
        if (!"null".equals(Hawk.get("userId")) && !"".equals(Hawk.get("userId"))&&Hawk.get("userId")!=null) {
            userId = Hawk.get("userId");
        }
        img_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order, so isAuth 3 wins over the expert and designer flags.
                // The expert screen receives the id under the key "toUserId", while the other
                // three screens use "id".
                if (item.getIsAuth() == 3) {
                    mContext.startActivity(new Intent().putExtra("id", item.getFromUid()).setClass(mContext, CompanyDetailsActivity.class));
                }else if (item.getIsExpert() == 2) {
                    mContext.startActivity(new Intent().putExtra("toUserId", item.getFromUid()).setClass(mContext, ExpertDetailsDataActivity.class));
                }else if (item.getIsDesigner() == 2) {
                    mContext.startActivity(new Intent().putExtra("id", item.getFromUid()).setClass(mContext, DesignDetailsDataActivity.class));
                }else {
                    mContext.startActivity(new Intent().putExtra("id", item.getFromUid()).setClass(mContext, PersonalDetailsDataActivity.class));
                }
            }
        });
        // Returning false leaves the long press unconsumed, so other handlers can still react to
        // it.
        helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Only the sender can see the delete view, because userId must equal the sender's
                // id; with an empty userId it never matches a real id.
                if(userId.equals(item.getFromUid())){
                    helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
        // Reset on every bind because a recycled row may still show the delete view from an
        // earlier long press.
        helper.getView(R.id.tv_delete).setVisibility(View.GONE);
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reply id is turned into a String by concatenation before it is handed to the
                // host.
                callBack.deleteCallBack(""+item.getCommentReplyId());
            }
        });
    }
    public interface CommentCallBack {
        void onCommentCallBack(String toUid);
        void deleteCallBack(String commId);
    }
}
