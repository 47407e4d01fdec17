/*
 * Binds one quiz post per row: the author's avatar and name, the reward, the title, the text, the
 * counters, an expert badge, a paid badge, a pinned flag and at most one media block. Photos
 * arrive as a comma-separated string and get a nested three-column grid backed by
 * NewGroupInfoDetailsPhontoAdapter. When there are no photos, a video string gets a
 * NiceVideoPlayer instead. A tap on the row opens QuestionDetailsActivity for the post.
 */
package com.soldanor.gzq.mould.adapter.home;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.home.QuestionDetailsActivity;
import com.soldanor.gzq.mould.bean.home.QuizListBean;
import com.soldanor.gzq.mould.util.CommonUtil;
import com.shehuan.niv.NiceImageView;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.List;

public class QuizListAdapter extends BaseQuickAdapter<QuizListBean.ContentBean, BaseViewHolder> {

    public QuizListAdapter(int layoutResId, @Nullable List<QuizListBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuizListBean.ContentBean item) {

        NiceImageView avatarImageView = helper.itemView.findViewById(R.id.niv_header);
        // A missing avatar is still passed to Glide, as null, so the recycled view does not keep
        // the previous author's picture.
        if (item.getAvatar() != null) {
            Glide.with(mContext).load(item.getAvatar()).into(avatarImageView);
        } else {
            Glide.with(mContext).load((String) null).into(avatarImageView);
        }

        helper.setText(R.id.tv_nickName, item.getNickname());
        helper.setText(R.id.tv_reward_money, "悬赏" + item.getQuizRewardAmount() + "模豆");
        helper.setText(R.id.tv_title_type, item.getQuizTitle());
        helper.setText(R.id.tv_title, item.getQuiz());
        helper.setText(R.id.tv_share_num, item.getShareNum() + "");
        helper.setText(R.id.tv_collection_num, item.getCollectionNum() + "");
        helper.setText(R.id.tv_comment_num, item.getAnswerTimes() + "人回答问题");

        ImageView iv_is_ask_expert = helper.getView(R.id.iv_is_ask_expert);
        // Quiz type 2 shows the expert badge. Other types hide it with INVISIBLE, which keeps its
        // layout space.
        if (item.getQuizType() == 2) {
            iv_is_ask_expert.setVisibility(View.VISIBLE);
        } else {
            iv_is_ask_expert.setVisibility(View.INVISIBLE);
        }

        RecyclerView rv_list = helper.itemView.findViewById(R.id.rv_list);
        ImageView iv_is_pays = helper.itemView.findViewById(R.id.iv_is_pays);
        ImageView iv_flag = helper.itemView.findViewById(R.id.iv_flag);

        NiceVideoPlayer niceVideoPlayer = helper.getView(R.id.nice_video_player);

        // A reward of 0 hides the paid badge. Otherwise an empty reward id or the id "0" shows the
        // unpaid icon, and any other id shows the paid one. For example, amount 5 with id "0" is
        // unpaid, and amount 5 with id "12" is paid.
        if (item.getQuizRewardAmount() == 0) {
            iv_is_pays.setVisibility(View.GONE);

        } else {
            iv_is_pays.setVisibility(View.VISIBLE);
            if (!CommonUtil.isEmpty(item.getRewardId())) {
                if (CommonUtil.equals(item.getRewardId(), "0")) {
                    iv_is_pays.setImageResource(R.drawable.icon_no_pay);
                } else {
                    iv_is_pays.setImageResource(R.drawable.icon_is_pay);
                }
            } else {
                iv_is_pays.setImageResource(R.drawable.icon_no_pay);
            }

        }


        // Both media views are hidden first, so a recycled row never keeps the previous post's
        // media visible; the branches below reveal at most one.
        rv_list.setVisibility(View.GONE);
        niceVideoPlayer.setVisibility(View.GONE);

        String photos = item.getPhotos();
        String videos = item.getVideos();
        // Photos take precedence over videos: when both strings are set, only the photo grid is
        // shown.
        if (!CommonUtil.isEmpty(photos)) {
            rv_list.setVisibility(View.VISIBLE);
            niceVideoPlayer.setVisibility(View.GONE);
            List<String> photoList = new ArrayList<>();
            // String.split drops trailing empty pieces. So "a.jpg,b.jpg," gives two URLs, and a
            // string of only commas such as "," gives none, which is why the size check below can
            // hide the grid.
            String[] split = photos.split(",");
            for (int i = 0; i < split.length; i++) {
                photoList.add(split[i]);
            }

            if (photoList.size() > 0) {
                rv_list.setVisibility(View.VISIBLE);
            } else {
                rv_list.setVisibility(View.GONE);
            }

            rv_list.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
            // A new nested adapter is built on every bind, and the field keeps only the one for
            // the most recently bound row.
            phontoAdapter = new NewGroupInfoDetailsPhontoAdapter(R.layout.item_photo, photoList, mContext);
            rv_list.setNestedScrollingEnabled(true);
            rv_list.setAdapter(phontoAdapter);
            rv_list.setFocusable(false);

            phontoAdapter.notifyDataSetChanged();

        } else if (!CommonUtil.isEmpty(videos)) {
            rv_list.setVisibility(View.GONE);
            niceVideoPlayer.setVisibility(View.VISIBLE);

            // If the manager tracks this recycled player as the current one, that player is
            // released before it is pointed at a new video.
            if (niceVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
            }

            niceVideoPlayer.setUp(videos, null);
            TxVideoPlayerController controller = new TxVideoPlayerController(mContext);
            controller.setTitle("视频播放");
            // The video path is also passed to Glide to fill the controller's image view.
            Glide.with(mContext)
                    .load(videos)
                    .into(controller.imageView());
            niceVideoPlayer.setController(controller);
        } else {
            rv_list.setVisibility(View.GONE);
            niceVideoPlayer.setVisibility(View.GONE);
        }

        if (item.isIsTopping()) {
            iv_flag.setVisibility(View.VISIBLE);
        } else {
            iv_flag.setVisibility(View.GONE);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The publishId is sent as a String extra under the key id.
                mContext.startActivity(new Intent().putExtra("id", item.getPublishId() + "").setClass(mContext, QuestionDetailsActivity.class));
            }
        });
    }

    NewGroupInfoDetailsPhontoAdapter phontoAdapter;

}
