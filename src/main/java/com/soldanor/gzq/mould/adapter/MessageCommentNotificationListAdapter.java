/*
 * Shows comment notifications in rows that can be swiped left to reveal a delete button. Each bind
 * sets the unread dot, splits the sender field into avatar and nickname, and wires a tap that
 * marks the notice read and opens a detail screen chosen by publish type. The read confirmation
 * comes back through isAlreadyRead, which updates the item at the last tapped position. Swipe
 * state is shared across rows through mMenu, the single row whose menu is open. Delete taps go to
 * the hosting context, which must implement IonSlidingViewClickListener.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.home.DemandDetailsActivity;
import com.soldanor.gzq.mould.activity.home.FourLeisureShareDetailsActivity;
import com.soldanor.gzq.mould.activity.home.QuestionDetailsActivity;
import com.soldanor.gzq.mould.activity.home.RecruitmentDetailsActivity;
import com.soldanor.gzq.mould.activity.home.SkillDataDetailActivity;
import com.soldanor.gzq.mould.activity.home.VideoDetailsActivity;
import com.soldanor.gzq.mould.activity.me.SupplyActivityDetails;
import com.soldanor.gzq.mould.activity.release.GroupInfoDetailsActivity;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.fragment.home.JobHuntingDetailsActivity;
import com.soldanor.gzq.mould.network.MessageList.MessageListBean;
import com.soldanor.gzq.mould.network.MessageRead.EasyMessageCopyRead;
import com.soldanor.gzq.mould.util.CommonUtil;
import com.soldanor.gzq.mould.util.DrawableCenterTextView;
import com.soldanor.gzq.mould.util.LeftSlideView;
import com.soldanor.gzq.mould.util.base.BaseUtil;
import com.shehuan.niv.NiceImageView;

import java.util.List;

/**
 * 方法实现说明:消息-评论通知列表
 */
public class MessageCommentNotificationListAdapter extends BaseAdapter<MessageListBean.ContentBean> implements LeftSlideView.IonSlidingButtonListener, EasyMessageCopyRead.IsAreadyRead {
    //上下文
    Context mContext;
    //滑动
    private LeftSlideView mMenu = null;//用于判断左滑的时候是否有左滑出
    /**
     * Taken by casting the context on every bind; this is the receiver for delete taps.
     */
    private IonSlidingViewClickListener mIDeleteBtnClickListener;
    /**
     * Recreated on each bind with this adapter as its callback. Click handlers read the field when
     * clicked, so they use whichever instance was created last.
     */
    EasyMessageCopyRead easyMessageRead;

    /**
     * Index of the last tapped row. It is written before the read request so that isAlreadyRead
     * knows which item to mark.
     */
    private int clickPosition;

    public MessageCommentNotificationListAdapter(@NonNull Context context, @NonNull List<MessageListBean.ContentBean> listDatas, int layoutId) {
        super(context, listDatas, layoutId);
        this.mContext = context;

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, MessageListBean.ContentBean data, int position) {
        easyMessageRead = new EasyMessageCopyRead(mContext, this);
        ImageView isRead = holder.itemView.findViewById(R.id.iv_red_spot);
        // Only an isRead value of 1 hides the red dot; any other value shows it.
        if (data.getIsRead() == 1) {//已阅读
            isRead.setVisibility(View.GONE);
        } else {
            isRead.setVisibility(View.VISIBLE);
        }

        //头像
        NiceImageView itemCommentNoticeImgIcon = holder.itemView.findViewById(R.id.item_comment_notice_img_icon);
        //昵称
        TextView itemCommentNoticeTvNickname = holder.itemView.findViewById(R.id.item_comment_notice_tv_nickname);
        //内容
        TextView itemCommentNoticeTvContent = holder.itemView.findViewById(R.id.item_comment_notice_tv_content);
        //时间
        TextView itemCommentNoticeTvTime = holder.itemView.findViewById(R.id.item_comment_notice_tv_time);


        itemCommentNoticeTvContent.setText(data.getContent());
        itemCommentNoticeTvTime.setText(data.getCreateTime() + "");


        //fromName 格式为 "头像,昵称"
        String fromName = data.getFromName();
        // With at least two parts, part 1 is the nickname and extra parts are ignored. An empty
        // part 0 falls back to the default avatar, so ",Tom" shows "Tom" with the default avatar.
        if (!CommonUtil.isEmpty(fromName)) {
            String[] split = fromName.split(",");
            if (split.length >= 2) {
                itemCommentNoticeTvNickname.setText(split[1]);
                if (CommonUtil.isEmpty(split[0])) {
                    Glide.with(mContext).load(R.mipmap.ic_avatar_default).into(itemCommentNoticeImgIcon);
                } else {
                    Glide.with(mContext).load(split[0]).into(itemCommentNoticeImgIcon);
                }
            } else {
                Glide.with(mContext).load(R.mipmap.ic_avatar_default).into(itemCommentNoticeImgIcon);
                // Fewer than two parts gives the default avatar and a blank nickname. "Tom" splits
                // into one part, and "url," also does because split drops trailing empty strings.
                itemCommentNoticeTvNickname.setText(" ");
            }
        } else {
            Glide.with(mContext).load(R.mipmap.ic_avatar_default).into(itemCommentNoticeImgIcon);
            itemCommentNoticeTvNickname.setText(" ");
        }
        holder.getView(R.id.layout_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is stored here for the read callback.
                clickPosition = position;
                //已读
                easyMessageRead.noticeRead(data.getId() + "");
                // contentId is parsed for every type, even those that pass the raw string. A
                // non-numeric value throws NumberFormatException before any screen opens.
                int id = Integer.parseInt(data.getContentId());
                // Types 1, 2, 3 and 11 pass the parsed int, while 7 to 10 and 12 pass the raw
                // string. Types 4 and 5 and type 6 open the same job-hunting screen with different
                // titles. Any other type only marks the notice read.
                if (data.getPublishType() == 1) {//需求
                    mContext.startActivity(new Intent().putExtra("demandId", id).setClass(mContext, DemandDetailsActivity.class));
                } else if (data.getPublishType() == 2) {//设备
                    mContext.startActivity(new Intent().putExtra("id", id).setClass(mContext, SupplyActivityDetails.class));
                } else if (data.getPublishType() == 3) {//全职
                    mContext.startActivity(new Intent().putExtra("jobId", id).setClass(mContext, RecruitmentDetailsActivity.class));
                } else if (data.getPublishType() == 4 || data.getPublishType() == 5) {//技术
                    mContext.startActivity(new Intent().putExtra("jobId", id).putExtra("title", "求职详情").setClass(mContext, JobHuntingDetailsActivity.class));
                } else if (data.getPublishType() == 6) {//兼职
                    mContext.startActivity(new Intent().putExtra("jobId", id).putExtra("title", "求职详情(临时工)").setClass(mContext, JobHuntingDetailsActivity.class));
                } else if (data.getPublishType() == 7 || data.getPublishType() == 8) {//资料转让
                    mContext.startActivity(new Intent().putExtra("publishId", data.getContentId()).setClass(mContext, SkillDataDetailActivity.class));
                } else if (data.getPublishType() == 9) {//视频
                    mContext.startActivity(new Intent().putExtra("videoId", data.getContentId()).setClass(mContext, VideoDetailsActivity.class));
                } else if (data.getPublishType() == 10) {//技术提问
                    mContext.startActivity(new Intent().putExtra("id", data.getContentId()).setClass(mContext, QuestionDetailsActivity.class));
                } else if (data.getPublishType() == 11) {//活动
                    mContext.startActivity(new Intent().putExtra("groupId", id).setClass(mContext, GroupInfoDetailsActivity.class));
                } else if (data.getPublishType() == 12) {//闲来新品
                    mContext.startActivity(new Intent().putExtra("id", data.getContentId()).putExtra("type", data.getIdleType() + "").setClass(mContext, FourLeisureShareDetailsActivity.class));
                }
            }
        });
        ((LeftSlideView) holder.itemView).setSlidingButtonListener(this);
        DrawableCenterTextView itemDeleteAll = (DrawableCenterTextView) holder.getView(R.id.tv_delete);//移动删除控件父布局
        // The hosting context must implement IonSlidingViewClickListener, or this cast throws
        // ClassCastException during binding.
        mIDeleteBtnClickListener = (IonSlidingViewClickListener) mContext;
        //自定义控件，必须设置控件宽度
        holder.getView(R.id.layout_content).getLayoutParams().width = BaseUtil.getScreenWidth(mContext);

        LinearLayout item_all = (LinearLayout) holder.getView(R.id.ll_body);
        // Measuring with UNSPECIFIED in both directions lets the body report its natural height,
        // regardless of parent constraints.
        item_all.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // The delete button's height is set to match the measured body, so the revealed button
        // spans the whole row.
        ViewGroup.LayoutParams lp = itemDeleteAll.getLayoutParams();
        lp.height = item_all.getMeasuredHeight();//手动测量，获取高度，设置给父布局，但item转改变时，不能获取到最新孩子高度，必须手动测量一次，才能获取到孩子最新高度
        itemDeleteAll.setLayoutParams(lp);
        itemDeleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否有删除菜单打开
                if (menuIsOpen()) {
                    // Any open swipe menu is closed before the delete callback, so mMenu is
                    // cleared.
                    mMenu.closeMenu();//关闭
                }
                // The id is sent as a string, and the position is read from the holder when
                // clicked.
                mIDeleteBtnClickListener.onDeleteBtnCilck("" + data.getId(), holder.getPosition());//通过接口回调来实现删除
            }
        });
    }

    @Override
    public void isAlreadyRead() {
        // When the list is empty, nothing is marked. notifyDataSetChanged rebinds all rows in
        // either case, which refreshes the red dots.
        List<MessageListBean.ContentBean> listData1 = getListData();
        if (!CommonUtil.isEmpty(listData1)) {
            listData1.get(clickPosition).setIsRead(1);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onMenuIsOpen(View view) {
        // Records the row whose menu has just opened, so that other rows can close it later.
        mMenu = (LeftSlideView) view;
    }

    @Override
    public void onDownOrMove(LeftSlideView slideView) {
        // A press or move on a different row closes the open menu; touching the open row itself
        // leaves it open.
        if (menuIsOpen()) {
            if (mMenu != slideView) {
                closeMenu();
            }
        }
    }

    public void closeMenu() {
        // mMenu must not be null here. The callers in this class check menuIsOpen first.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * Returns true exactly when a row with an open menu is recorded.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    /**
     * 提供左滑删除接口
     * 自定义功能接口-左滑
     */
    public interface IonSlidingViewClickListener {
        /**
         * Receives the notice id as a string and the row position at the moment of the tap.
         */
        void onDeleteBtnCilck(String id, int position);
    }

    public interface PositionCallBack {
        void positionCallBack(int position);
    }
}
