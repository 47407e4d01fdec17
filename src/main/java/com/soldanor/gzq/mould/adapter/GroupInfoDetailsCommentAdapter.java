/*
 * Renders comment rows through BaseQuickAdapter.convert: avatar, nickname, content, first reply
 * name, raw create time and a reply-count label. The reply section appears only when the count is
 * above zero. Three tap targets each check the stored "token" with CheckUtil.isLogin first and
 * open LoginActivity if it fails. Otherwise the avatar opens PersonalDetailsDataActivity for the
 * commenter, and the reply-count label opens SeeReplyActivity with the comment's fields. The
 * comment icon passes the comment id to the CommentCallBack supplied by the owner, so posting a
 * reply happens outside this adapter.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.home.PersonalDetailsDataActivity;
import com.soldanor.gzq.mould.activity.home.SeeReplyActivity;
import com.soldanor.gzq.mould.activity.login.LoginActivity;
import com.soldanor.gzq.mould.bean.home.CommentBean;
import com.soldanor.gzq.mould.util.CheckUtil;
import com.heima.easysp.SharedPreferencesUtils;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class GroupInfoDetailsCommentAdapter extends BaseQuickAdapter<CommentBean.ContentBean, BaseViewHolder> {

    /**
     * Called with a comment id when the comment icon is tapped; it is invoked without a null
     * check, so the owner must supply a non-null instance.
     */
    CommentCallBack callBack;

    /**
     * The list becomes the adapter's data, and layoutId is inflated for every row; convert uses
     * the mContext field of BaseQuickAdapter.
     */
    public GroupInfoDetailsCommentAdapter(@NonNull Context context, @NonNull List<CommentBean.ContentBean> list, int layoutId, CommentCallBack callBack) {
        super(layoutId, list);
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CommentBean.ContentBean data) {
        final NiceImageView imageView = holder.itemView.findViewById(R.id.item_group_comment_img_avatar);
        final LinearLayout item_group_comment_layout_total = holder.itemView.findViewById(R.id.item_group_comment_layout_total);
        final TextView nickname = holder.itemView.findViewById(R.id.item_group_comment_tv_nickname);
        final TextView content = holder.itemView.findViewById(R.id.item_group_comment_tv_content);
        final TextView item_group_comment_tv_replySum = holder.itemView.findViewById(R.id.item_group_comment_tv_replySum);
        final TextView item_group_comment_tv_createTime = holder.itemView.findViewById(R.id.item_group_comment_tv_createTime);
        final TextView item_group_comment_tv_huifu_nickname = holder.itemView.findViewById(R.id.item_group_comment_tv_huifu_nickname);
        final ImageView item_group_comment_img_item_comment = holder.itemView.findViewById(R.id.item_group_comment_img_item_comment);

        //请求图片选项配置
        RequestOptions options = new RequestOptions()
                .placeholder(new ColorDrawable(Color.BLACK))
                .error(new ColorDrawable(Color.BLUE))
                .fallback(new ColorDrawable(Color.RED));
        // Glide shows black while loading, blue when the load fails, and red when the avatar URL
        // is null.
        Glide.with(mContext).load(data.getFromAvatar()).apply(options).into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isToken = CheckUtil.isLogin(SharedPreferencesUtils.init(mContext).getString("token"));
                // The "id" extra is the commenter's uid from getFromUid, not the comment id.
                if (isToken) {
                    mContext.startActivity(new Intent()
                            .putExtra("id", data.getFromUid())
                            .setClass(mContext, PersonalDetailsDataActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });

        nickname.setText(data.getFromUidNickname());
        content.setText(data.getContent());

        item_group_comment_tv_huifu_nickname.setText(data.getReplyFirstName());

        // The create time is shown as its raw value with no formatting.
        item_group_comment_tv_createTime.setText(data.getCreateTime() + "");
        item_group_comment_tv_replySum.setText("共" + data.getReplyNum() + "条回复>");

        // For example a count of 3 shows the section and the label reads 共3条回复>, while 0 hides it;
        // visibility is set both ways because rows are recycled.
        if (Integer.valueOf(data.getReplyNum()) > 0) {
            item_group_comment_layout_total.setVisibility(View.VISIBLE);
        } else {
            item_group_comment_layout_total.setVisibility(View.GONE);
        }


        //查看全部回复
        item_group_comment_tv_replySum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isToken = CheckUtil.isLogin(SharedPreferencesUtils.init(mContext).getString("token"));
                if (isToken) {
                    // The receiving activity must read the same keys: avatar, nickname, time,
                    // content and commentId, the last being the comment's own id.
                    mContext.startActivity(new Intent(mContext, SeeReplyActivity.class)
                            .putExtra("avatar", data.getFromAvatar())
                            .putExtra("nickname", data.getFromUidNickname())
                            .putExtra("time", data.getCreateTime())
                            .putExtra("content", data.getContent())
                            .putExtra("commentId", data.getId())

                    );

                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });

        //评论
        item_group_comment_img_item_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isToken = CheckUtil.isLogin(SharedPreferencesUtils.init(mContext).getString("token"));
                if (isToken) {
                    // The token check happens here, so the owner's callback is only reached by a
                    // logged-in user.
                    callBack.onCommentCallBack(data.getId());
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }

            }
        });


    }

    /**
     * Implemented by the adapter's owner to learn which comment the user chose to reply to.
     */
    public interface CommentCallBack {
        void onCommentCallBack(int commentId);
    }
}
